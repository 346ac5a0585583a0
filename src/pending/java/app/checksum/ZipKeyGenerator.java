/*
 * Keeps three int keys that initKeys resets to fixed start values and then advances once per
 * password byte through updateKeys, which mixes them with the static CRC table. nextKeyByte
 * derives one byte from the third key.
 */
package app.checksum;

import encoding.CharEncoding;

public class ZipKeyGenerator {
	public final int[] keys = new int[3];
	public static final int[] crcTable = new int[256];

	static {
		for (int i = 0; i < 256; i++) {
			int r = i;
			for (int j = 0; j < 8; j++) {
				if ((r & 1) == 1) {
					r = (r >>> 1) ^ 0xedb88320;
				} else {
					r >>>= 1;
				}
			}
			crcTable[i] = r;
		}
	}

	public byte nextKeyByte() {
		int b = keys[2] | 2;
		// The cast keeps bits 8 to 15 of the product. For example, keys[2] = 0x100 gives b =
		// 0x102, and 0x102 * 0x103 = 0x10506, which yields the byte 0x05.
		return (byte)((b * (b ^ 1)) >>> 8);
	}

    public void initKeys(char[] password) {
		keys[0] = 305419896;
		keys[1] = 591751049;
		keys[2] = 878082192;
        byte[] bytes = CharEncoding.toBytes(password);

        for (byte value : bytes) {
            updateKeys((byte)(value & 255));
        }
    }

	public void updateKeys(byte b) {
		keys[0] = crcUpdate(keys[0], b);
		keys[1] += keys[0] & 0xff;
		keys[1] = keys[1] * 134775813 + 1;
		// The order matters: keys[1] uses the new keys[0], and keys[2] takes the top byte of the
		// new keys[1]. Int overflow wraps.
		keys[2] = crcUpdate(keys[2], (byte)(keys[1] >> 24));
	}

	public final int crcUpdate(int crc, byte value) {
		return crcTable[(crc ^ value) & 0xff] ^ (crc >>> 8);
	}
}
