package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Part of the stand-in for the platform's server. Reads a multipart/form-data body: text parts by name, file parts as their file names (their bytes go to uploads). */
final class Multipart {

    private Multipart() {
    }

    static Map<String, String> fields(String contentType, byte[] body, Map<String, byte[]> uploads) {
        Map<String, String> fields = new LinkedHashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so binary parts pass through unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            String fileName = attribute(headers, "filename");
            String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            fields.put(name, fileName != null ? fileName
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (fileName != null) {
                uploads.put(fileName, value.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return fields;
    }

    private static String attribute(String headers, String key) {
        String marker = key + "=\"";
        int start = headers.indexOf("; " + marker);
        if (start < 0) {
            return null;
        }
        start += marker.length() + 2;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
