#!/usr/bin/env python3
"""Make AAR resources acceptable to Debian's aapt (v1), which is stricter than aapt2:
 - a <declare-styleable> may not list the same <attr> twice -> keep the first;
 - a framework attr (name="android:...") may not carry format="..." -> drop the format;
 - layouts may not point at an id declared later with @id/ (forward reference) -> use @+id/;
 - an <id name="x"/> tag is unknown to it -> <item type="id" name="x"/>;
 - a style item's reference wrapped in whitespace is read as text -> trimmed;
 - (not aapt) a support-library Toolbar in a layout -> the androidx one, as the classes are relocated.
(both seen in constraintlayout 2.0.4). Rewrites res/values*/*.xml under the given res dirs in place."""
import re, sys, pathlib
for root in sys.argv[1:]:
    for f in pathlib.Path(root).glob('values*/*.xml'):
        s = f.read_text(encoding='utf-8')
        def fix(m):
            seen = set()
            def attr(a):
                n = a.group(1)
                if n in seen: return ''
                seen.add(n); return a.group(0)
            return re.sub(r'<attr name="([^"]+)"\s*/>', attr, m.group(0))
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix, s, flags=re.S)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'(<item name="[^"]+">)\s+([?@][^<\s]+)\s+(</item>)', r'\1\2\3', t)
        if t != s:
            f.write_text(t, encoding='utf-8'); print('deduped', f)
    for f in pathlib.Path(root).glob('layout*/*.xml'):
        s = f.read_text(encoding='utf-8')
        t = s.replace('"@id/', '"@+id/').replace('android.support.v7.widget.Toolbar', 'androidx.appcompat.widget.Toolbar')
        if t != s:
            f.write_text(t, encoding='utf-8'); print('forward ids', f)
