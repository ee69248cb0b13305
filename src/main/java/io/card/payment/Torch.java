package io.card.payment;

/**
 * Only its nested exception is referenced (FlashIcon.setEnabled catches it).
 */
public class Torch {

    /**
     * Unchecked; only the implicit no-argument constructor exists, so no message.
     */
    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
