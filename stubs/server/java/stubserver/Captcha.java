package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Random;

/**
 * Draws a picture code as a PNG ("data:image/png;base64,..." as the app's CaptchaDialog decodes
 * it). Digits come from a built-in 3x5 pixel font, so no system font is needed.
 */
final class Captcha {
    private Captcha() {
    }

    private static final String[] GLYPHS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111",
    };
    private static final int SCALE = 6;

    static String png(String digits) {
        int w = digits.length() * 4 * SCALE + 2 * SCALE;
        int h = 7 * SCALE;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(digits.hashCode());
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int g = 225 + noise.nextInt(30);
                img.setRGB(x, y, (g << 16) | (g << 8) | g);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            String glyph = GLYPHS[digits.charAt(i) - '0'];
            int left = SCALE + i * 4 * SCALE;
            int top = SCALE + noise.nextInt(SCALE / 2 + 1) - SCALE / 4;
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if (glyph.charAt(row * 3 + col) == '1') {
                        fill(img, left + col * SCALE, top + row * SCALE, 0x203060);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void fill(BufferedImage img, int x0, int y0, int rgb) {
        for (int y = Math.max(0, y0); y < Math.min(img.getHeight(), y0 + SCALE); y++) {
            for (int x = Math.max(0, x0); x < Math.min(img.getWidth(), x0 + SCALE); x++) {
                img.setRGB(x, y, rgb);
            }
        }
    }
}
