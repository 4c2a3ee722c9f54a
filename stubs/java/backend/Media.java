/*
 * Part of the backend stand-in (see Backend.java): stands in for the backend's media and image
 * files (panel2/api/download/<file>, public/support.mp4, public/offer/offer_banner.jpg,
 * public/banner_offer.jpg, the image-thumbnail service under insecure/fill/...). Each is a small
 * file made here: a one-colour image, five seconds of silent MP3 frames (for a sound and, as
 * ExoPlayer reads the content and not the name, for a video too), a two-cue SubRip file over those
 * five seconds, a one-page PDF. No art is drawn or fetched.
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Media {
    private static final String THUMBNAIL = "/insecure/fill/";
    private static final Map<String, byte[]> made = new HashMap<>();

    private Media() {
    }

    /** The MIME type the path asks for, or null when it names no media file. */
    static String type(String path) {
        if (path.startsWith(THUMBNAIL)) {
            String type = type(original(path));
            return type != null && type.startsWith("image/") ? type : "image/png";
        }
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "srt": return "application/x-subrip";
            case "pdf": return "application/pdf";
            default: return null;
        }
    }

    static synchronized byte[] bytes(String path) throws IOException {
        byte[] b = made.get(path);
        if (b == null) {
            String type = type(path);
            String name = path.startsWith(THUMBNAIL) ? original(path) : path;
            name = name.substring(name.lastIndexOf('/') + 1);
            switch (type) {
                case "image/png": b = image(path, "png"); break;
                case "image/jpeg": b = image(path, "jpg"); break;
                case "video/mp4": case "audio/mpeg": b = mp3(); break;
                case "application/x-subrip":
                    b = ("1\n00:00:00,000 --> 00:00:02,500\n" + name + " (1/2)\n\n"
                            + "2\n00:00:02,500 --> 00:00:05,000\n" + name + " (2/2)\n\n").getBytes(StandardCharsets.UTF_8);
                    break;
                default: b = pdf(name); break;
            }
            made.put(path, b);
        }
        return b;
    }

    /** The thumbnail service's path ends with the URL-encoded original image URL. */
    private static String original(String path) {
        int i = path.indexOf("/plain/");
        return i < 0 ? "" : URLDecoder.decode(path.substring(i + 7), StandardCharsets.UTF_8);
    }

    /** One colour, taken from the path so that different images can be told apart. */
    private static byte[] image(String path, String format) throws IOException {
        boolean thumbnail = path.startsWith(THUMBNAIL);
        BufferedImage img = new BufferedImage(thumbnail ? 200 : 320, thumbnail ? 150 : 180, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** About five seconds of silent MPEG-1 Layer III frames (32 kbit/s, 44.1 kHz, mono). */
    private static byte[] mp3() {
        byte[] b = new byte[104 * 192];
        for (int i = 0; i < b.length; i += 104) {
            b[i] = (byte) 0xFF;
            b[i + 1] = (byte) 0xFB;
            b[i + 2] = (byte) 0x10;
            b[i + 3] = (byte) 0xC0;
        }
        return b;
    }

    /** A one-page PDF whose only text is the file's name. */
    private static byte[] pdf(String name) {
        String text = name.replaceAll("[^A-Za-z0-9 ._-]", "_");
        String content = "BT /F1 18 Tf 20 70 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
