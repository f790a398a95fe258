// Part of the stand-in for ML Kit's text recogniser: reads dark printed text on a light image. Rows of ink make
// lines (a gap taller than a line starts a new block), columns of ink make glyphs (a wide gap makes a space), and
// each glyph is the character of the platform's default typeface that, drawn at the line's size on the line's
// baseline, covers the same pixels best.
package stubs.ocr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import com.google.mlkit.vision.text.Text;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class GlyphReader {
    /**
     * Only these characters, and spaces, can come out of this reader, where ML Kit's Latin
     * recognizer also reads others, such as accented letters.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789.,:;!?-'";
    private static final Map<Integer, List<Glyph>> FONTS = new HashMap<>();

    /** Ink of one glyph: its mask, and where it sits against the baseline. */
    private static final class Glyph {
        char c;
        int left, top, width, height;   // top relative to the baseline (negative above it)
        boolean[] mask;
    }

    private GlyphReader() {}

    static Text read(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        boolean[] ink = ink(bitmap, w, h);
        // Lines are found as bands of inked pixel rows, so only level text reads well here, where
        // ML Kit also reads tilted text and reports each line's angle.
        List<int[]> rows = runs(h, y -> { for (int x = 0; x < w; x++) if (ink[y * w + x]) return true; return false; });
        List<Text.TextBlock> blocks = new ArrayList<>();
        List<Text.Line> lines = new ArrayList<>();
        int lastBottom = -1, lastHeight = 0;
        for (int[] row : rows) {
            if (!lines.isEmpty() && row[0] - lastBottom > lastHeight) { blocks.add(block(lines)); lines = new ArrayList<>(); }
            Text.Line line = readLine(ink, w, row[0], row[1]);
            if (line != null) lines.add(line);
            lastBottom = row[1];
            lastHeight = row[1] - row[0] + 1;
        }
        if (!lines.isEmpty()) blocks.add(block(lines));
        StringBuilder all = new StringBuilder();
        for (Text.TextBlock b : blocks) all.append(all.length() == 0 ? "" : "\n").append(b.getText());
        return new Text(all.toString(), blocks);
    }

    private static Text.TextBlock block(List<Text.Line> lines) {
        StringBuilder text = new StringBuilder();
        Rect box = new Rect(lines.get(0).getBoundingBox());
        for (Text.Line l : lines) { text.append(text.length() == 0 ? "" : "\n").append(l.getText()); box.union(l.getBoundingBox()); }
        // Blocks and lines report the language "und" here whatever the text, where ML Kit reports
        // the language it recognised.
        return new Text.TextBlock(text.toString(), box, corners(box), "und", null, lines);
    }

    private static Text.Line readLine(boolean[] ink, int w, int y0, int y1) {
        List<int[]> cols = runs(w, x -> { for (int y = y0; y <= y1; y++) if (ink[y * w + x]) return true; return false; });
        if (cols.isEmpty()) return null;
        List<Glyph> glyphs = new ArrayList<>();
        Map<Integer, Integer> bottoms = new HashMap<>();
        for (int[] col : cols) {
            Glyph g = cut(ink, w, col[0], col[1], y0, y1);
            glyphs.add(g);
            bottoms.merge(g.top + g.height, 1, Integer::sum);
        }
        int baseline = Collections.max(bottoms.entrySet(), Map.Entry.comparingByValue()).getKey();
        int tallest = 0;
        for (Glyph g : glyphs) { g.top -= baseline; tallest = Math.max(tallest, -g.top); }
        // The tallest glyph is taken for a capital: its height over the cap height of the font at size 100.
        float estimate = tallest * 100f / capHeight();
        String best = null;
        double bestScore = Double.MAX_VALUE;
        for (float f = 0.9f; f <= 1.121f; f += 0.02f) {
            int size = Math.round(estimate * f);
            List<Glyph> font = font(size);
            StringBuilder text = new StringBuilder();
            double score = 0;
            for (int i = 0; i < glyphs.size(); i++) {
                if (i > 0 && cols.get(i)[0] - cols.get(i - 1)[1] > size * 0.2) text.append(' ');
                Glyph g = glyphs.get(i);
                double[] one = best(g, font);
                String chars = String.valueOf((char) one[1]);
                double least = one[0];
                // Glyphs that touch (as "ft" may) read as two when the halves match far better.
                for (int x = 2; one[0] > 0.2 && x < g.width - 2; x++) {
                    Glyph a = part(g, 0, x), b = part(g, x, g.width);
                    if (a == null || b == null) continue;
                    double[] p = best(a, font), q = best(b, font);
                    if ((p[0] + q[0]) / 2 < least * 0.5) { least = (p[0] + q[0]) / 2; chars = "" + (char) p[1] + (char) q[1]; }
                }
                text.append(chars);
                score += least;
            }
            if (score < bestScore) { bestScore = score; best = text.toString(); }
        }
        Rect box = new Rect(cols.get(0)[0], y0, cols.get(cols.size() - 1)[1] + 1, y1 + 1);
        // A line here has no elements and an angle of 0, and its confidence is one minus the mean
        // mismatch of its glyphs, where ML Kit splits a line into its words and gives its own
        // measured angle and confidence.
        return new Text.Line(best, box, corners(box), "und", null, new ArrayList<>(), 0f, (float) (1 - bestScore / glyphs.size()));
    }

    /** {distance, character} of the closest glyph of the font. */
    private static double[] best(Glyph g, List<Glyph> font) {
        double[] out = {Double.MAX_VALUE, '?'};
        for (Glyph t : font) {
            double d = distance(g, t);
            if (d < out[0]) { out[0] = d; out[1] = t.c; }
        }
        return out;
    }

    /** Columns [x0, x1) of [g], cut to their ink; null when they have none. */
    private static Glyph part(Glyph g, int x0, int x1) {
        int top = Integer.MAX_VALUE, bottom = -1;
        for (int y = 0; y < g.height; y++) for (int x = x0; x < x1; x++) if (g.mask[y * g.width + x]) { top = Math.min(top, y); bottom = y; }
        if (bottom < 0) return null;
        Glyph p = new Glyph();
        p.width = x1 - x0;
        p.height = bottom - top + 1;
        p.top = g.top + top;
        p.mask = new boolean[p.width * p.height];
        for (int y = 0; y < p.height; y++) for (int x = 0; x < p.width; x++) p.mask[y * p.width + x] = g.mask[(top + y) * g.width + x0 + x];
        return p;
    }

    /** Share of the pixels the two glyphs do not have in common, left edges and baselines aligned. */
    private static double distance(Glyph a, Glyph b) {
        int top = Math.min(a.top, b.top), bottom = Math.max(a.top + a.height, b.top + b.height), width = Math.max(a.width, b.width);
        int either = 0, one = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < width; x++) {
                boolean p = at(a, x, y), q = at(b, x, y);
                if (p || q) either++;
                if (p != q) one++;
            }
        }
        return either == 0 ? 1 : (double) one / either;
    }

    private static boolean at(Glyph g, int x, int y) {
        int r = y - g.top;
        return x < g.width && r >= 0 && r < g.height && g.mask[r * g.width + x];
    }

    private static Glyph cut(boolean[] ink, int w, int x0, int x1, int y0, int y1) {
        int top = y1, bottom = y0;
        for (int y = y0; y <= y1; y++) for (int x = x0; x <= x1; x++) if (ink[y * w + x]) { top = Math.min(top, y); bottom = Math.max(bottom, y); }
        Glyph g = new Glyph();
        g.left = x0;
        g.top = top;
        g.width = x1 - x0 + 1;
        g.height = bottom - top + 1;
        g.mask = new boolean[g.width * g.height];
        for (int y = 0; y < g.height; y++) for (int x = 0; x < g.width; x++) g.mask[y * g.width + x] = ink[(top + y) * w + x0 + x];
        return g;
    }

    private static synchronized List<Glyph> font(int size) {
        return FONTS.computeIfAbsent(size, s -> {
            List<Glyph> font = new ArrayList<>();
            for (char c : CHARS.toCharArray()) {
                int side = s * 2, baseline = s * 3 / 2;
                Bitmap b = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                canvas.drawColor(Color.WHITE);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.BLACK);
                paint.setTypeface(Typeface.DEFAULT);
                paint.setTextSize(s);
                canvas.drawText(String.valueOf(c), s / 4f, baseline, paint);
                boolean[] ink = ink(b, side, side);
                List<int[]> cols = runs(side, x -> { for (int y = 0; y < side; y++) if (ink[y * side + x]) return true; return false; });
                if (cols.isEmpty()) continue;
                Glyph g = cut(ink, side, cols.get(0)[0], cols.get(cols.size() - 1)[1], 0, side - 1);
                g.c = c;
                g.top -= baseline;
                font.add(g);
            }
            return font;
        });
    }

    private static int capHeight() {
        for (Glyph g : font(100)) if (g.c == 'H') return -g.top;
        throw new IllegalStateException("no H in the default typeface");
    }

    private static boolean[] ink(Bitmap bitmap, int w, int h) {
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boolean[] ink = new boolean[w * h];
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            // Only dark pixels count as ink, so light text on a dark ground reads as nothing here,
            // though ML Kit reads it.
            ink[i] = Color.alpha(p) > 127 && (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000 < 128;
        }
        return ink;
    }

    private interface Has { boolean at(int i); }

    /** Runs of indexes in [0, n) that have ink: {first, last}. */
    private static List<int[]> runs(int n, Has has) {
        List<int[]> out = new ArrayList<>();
        int start = -1;
        for (int i = 0; i <= n; i++) {
            boolean on = i < n && has.at(i);
            if (on && start < 0) start = i;
            if (!on && start >= 0) { out.add(new int[] {start, i - 1}); start = -1; }
        }
        return out;
    }

    private static List<Point> corners(Rect r) {
        return Arrays.asList(new Point(r.left, r.top), new Point(r.right, r.top), new Point(r.right, r.bottom), new Point(r.left, r.bottom));
    }
}
