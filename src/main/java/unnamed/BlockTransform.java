package unnamed;

/**
 * One step over a block, as the four circuit classes implement it. They read and write a shared
 * {@link CipherState} instead of the two arrays.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
