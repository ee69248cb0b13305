// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.text.MLText (not served by any registry here):
// recognised text as blocks of lines of words, each with its text and its box.
package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;

import java.util.List;

/**
 * Each level keeps only its text, box and contents; in ML Kit these also report language and
 * confidence.
 */
public class MLText {
    /** A word: its text and box. */
    public static class Word {
        private final String stringValue;
        private final Rect border;

        public Word(String stringValue, Rect border) {
            this.stringValue = stringValue;
            this.border = border;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }
    }

    /** A line: its words. */
    public static class TextLine {
        private final String stringValue;
        private final Rect border;
        private final List<Word> contents;

        public TextLine(String stringValue, Rect border, List<Word> contents) {
            this.stringValue = stringValue;
            this.border = border;
            this.contents = contents;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }

        public List<Word> getContents() {
            return contents;
        }
    }

    /** A block: its lines. */
    public static class Block {
        private final String stringValue;
        private final Rect border;
        private final List<TextLine> contents;

        public Block(String stringValue, Rect border, List<TextLine> contents) {
            this.stringValue = stringValue;
            this.border = border;
            this.contents = contents;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }

        public List<TextLine> getContents() {
            return contents;
        }
    }

    private final String stringValue;
    private final List<Block> blocks;

    public MLText(String stringValue, List<Block> blocks) {
        this.stringValue = stringValue;
        this.blocks = blocks;
    }

    public String getStringValue() {
        return stringValue;
    }

    public List<Block> getBlocks() {
        return blocks;
    }
}
