package app.qualerel;

/*
 * Simple fixed-size bit-array implementation with constant-time get and set functions.
 */
public class BitArray {
    public byte[] bits;

    public BitArray(int size) {
        // Allocates (size >> 3) + 1 bytes: size 16 gives 3 bytes, enough for bits 0 to 15.
        this.bits = new byte[(size >> 3) + 1];
    }

    public void setBit(int n) {
        // n >> 3 picks the byte and n & 7 picks the bit, so n = 10 is byte 1, bit 2. Negative n
        // throws.
        bits[n >> 3] |= (1 << (n & 7));
    }

    public void clearBit(int n) {
        bits[n >> 3] &= ~(1 << (n & 7));
    }

    public boolean isBitSet(int n) {
        return (bits[n >> 3] & (1 << (n & 7))) != 0;
    }
}
