#!/usr/bin/env python3
"""Debian's aapt (v1) knows no res/navigation type. Before aapt: `prepare SRC_RES OUT_RES` copies the resources and
moves each navigation graph to xml/ (references @navigation/x become @xml/x; a graph's @id/ become @+id/). After aapt: `patch R_DIR OUT_RES`
adds to every generated R class a `navigation` class that names each graph with its xml id, so R.navigation.x
works; the Navigation library reads a graph with getXml(), whatever its type."""
import os, re, shutil, sys

def prepare(src, out):
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    nav = os.path.join(out, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(out, 'xml'), exist_ok=True)
        for f in os.listdir(nav):
            shutil.move(os.path.join(nav, f), os.path.join(out, 'xml', f))
        os.rmdir(nav)
    for root, _, files in os.walk(out):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                s = open(p, encoding='utf-8').read()
                t = s.replace('@navigation/', '@xml/')
                if '<navigation' in s:
                    # aapt v1 takes no forward @id/ reference: a graph names its start destination first
                    t = t.replace('"@id/', '"@+id/')
                if t != s:
                    open(p, 'w', encoding='utf-8').write(t)

def patch(rdir, src):
    graphs = [f[:-4] for f in os.listdir(os.path.join(src, 'navigation'))] if os.path.isdir(os.path.join(src, 'navigation')) else []
    for root, _, files in os.walk(rdir):
        for f in files:
            if f != 'R.java':
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            m = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S)
            if not m or 'class navigation' in s:
                continue
            lines = [l for l in m.group(1).split('\n') if re.search(r'int (%s)=' % '|'.join(map(re.escape, graphs)), l)] if graphs else []
            nav = '    public static final class navigation {\n' + '\n'.join(lines) + '\n    }\n'
            s = s[:m.start()] + nav + s[m.start():]
            open(p, 'w', encoding='utf-8').write(s)

if __name__ == '__main__':
    {'prepare': prepare, 'patch': patch}[sys.argv[1]](sys.argv[2], sys.argv[3])
