package my.com.elnefen.configuration.internal;

public class StringDecoder {

    /**
     * Shifts every ASCII letter three places forward in the alphabet, wrapping around; other characters are kept.
     */
    public static String rotateLetters(String input) {
        StringBuilder output = new StringBuilder();

        for (int i = 0, length = input.length(); i < length; i++) {
            char currentChar = input.charAt(i);

            if (currentChar >= 'a' && currentChar <= 'z') {
                currentChar = (char) ('a' + (currentChar - 'a' + 3) % 26);
            } else if (currentChar >= 'A' && currentChar <= 'Z') {
                currentChar = (char) ('A' + (currentChar - 'A' + 3) % 26);
            }
            output.append(currentChar);
        }

        return output.toString();
    }

    /**
     * XORs each character with the low bits of a running key that starts at {@code key} and grows by one per character.
     */
    public static String xorDecode(String input, int key) {
        final int mask = 0x5F;
        final char[] letters = input.toCharArray();

        for (int i = 0, size = letters.length, offset = key; i != size; i += 1, offset += 1) {
            letters[i] = (char)(letters[i] ^ (offset & mask));
        }

        return String.valueOf(letters);
    }


}
