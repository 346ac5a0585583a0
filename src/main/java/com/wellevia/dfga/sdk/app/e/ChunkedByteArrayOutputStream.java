package com.wellevia.dfga.sdk.app.e;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores written bytes in a list of growing chunks instead of reallocating one array. toByteArray
 * copies everything once. Invariants: count is the total written, and bufferStart is the combined
 * length of all chunks before currentBuffer.
 */
public class ChunkedByteArrayOutputStream extends OutputStream {

	private static final byte[] EMPTY_BUFFER = new byte[0];

	private final List<byte[]> buffers;

	private int bufferIndex;

	private byte[] currentBuffer;

	private int bufferStart;

	private int count;

	/**
	 * Creates a new ChunkedByteArrayOutputStream. The buffer capacity is
	 * initially 1024 bytes, though it's size increases exponentially.
	 */
	public ChunkedByteArrayOutputStream() {
		this(1024);
	}

	/**
	 * Creates a new ChunkedByteArrayOutputStream with the given initial size.
	 * 
	 * @param initialSize
	 *            the initial buffer size in bytes
	 */
	public ChunkedByteArrayOutputStream(int initialSize) {
		// Size 0 is allowed: the first write then adds a chunk of 1 byte (max(0, 1)).
		if (initialSize < 0) {
			throw new IllegalArgumentException("Negative initial size: "
					+ initialSize);
		}

		buffers = new ArrayList<byte[]>();
		// Builds the first chunk under the same lock that write and toByteArray use.
		synchronized (this) {
			ensureCapacity(initialSize);
		}
	}

	/**
	 * Makes sure that the internal buffer can store N bytes. This method will
	 * create a new buffer if necessary.
	 * 
	 * @param n
	 *            the total number of bytes that must fit
	 */
	private void ensureCapacity(int n) {
		// Check if there are buffers left from before.
		if (bufferIndex < buffers.size() - 1) {
			bufferStart += currentBuffer.length;
			bufferIndex++;
			currentBuffer = buffers.get(bufferIndex);
		} else {
			// Create a new buffer. Either the current one has been fully
			// written,
			// or the required size is smaller than the current one.
			byte[] newBuffer;
			if (currentBuffer == null) {
				// Create first buffer of size n.
				newBuffer = new byte[n];
				bufferStart = 0;
			} else {
				// We have to create a new buffer.
				// Check how large the new array should be.
				int newBufferSize = Math.max(2 * currentBuffer.length, n
						- bufferStart);
				// Set the new current buffer start and create a new buffer.
				bufferStart += currentBuffer.length;
				// Chunks at least double. After a full 1024-byte first chunk, writing byte 1025
				// adds max(2048, 1025 - 0) = 2048 bytes. The next chunk would be 4096.
				newBuffer = new byte[newBufferSize];
			}
			bufferIndex++;
			currentBuffer = newBuffer;
			buffers.add(newBuffer);
		}
	}

	/**
	 * Creates a byte array from the buffer.
	 */
	public synchronized byte[] toByteArray() {
		int remaining = count;
		// Returns the shared empty array when nothing was written.
		if (remaining == 0) {
			return EMPTY_BUFFER;
		} else {
			byte[] newBuffer = new byte[remaining];
			int pos = 0;
			for (byte[] buf : buffers) {
				// Every chunk before the current one is full, so only the last copy can be
				// partial.
				int c = Math.min(buf.length, remaining);
				System.arraycopy(buf, 0, newBuffer, pos, c);
				pos += c;
				remaining -= c;
				if (remaining == 0) {
					break;
				}
			}
			return newBuffer;
		}
	}

	/**
	 * Writes a byte.
	 * 
	 * @see java.io.OutputStream#write(int)
	 */
	@Override
	public synchronized void write(int b) {
		// Offset within the current chunk. If it equals the chunk length, the chunk is full.
		int remaining = count - bufferStart;
		if (remaining == currentBuffer.length) {
			ensureCapacity(count + 1);
			remaining = 0;
		}
		currentBuffer[remaining] = (byte) b;
		count++;
	}

	@Override
	public void write(byte[] b, int off, int len) {
		// The (off + len) < 0 test catches int overflow of the sum.
		if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length)
				|| ((off + len) < 0)) {
			throw new IndexOutOfBoundsException();
		}
		if (len == 0) {
			return;
		}
		synchronized (this) {
			int newCount = count + len;
			int remaining = len;
			int inBufferPos = count - bufferStart;
			while (remaining > 0) {
				int part = Math.min(remaining, currentBuffer.length
						- inBufferPos);
				// off + len - remaining is the number of source bytes already copied.
				System.arraycopy(b, off + len - remaining, currentBuffer,
						inBufferPos, part);
				remaining -= part;
				if (remaining > 0) {
					// Asking for newCount makes the new chunk large enough for all remaining
					// bytes. The loop therefore runs at most twice.
					ensureCapacity(newCount);
					inBufferPos = 0;
				}
			}
			// count is set only after all bytes are copied.
			count = newCount;
		}
	}

	/**
	 * @throws IOException
	 * @see java.io.OutputStream#close()
	 */
	@Override
	public void close() throws IOException {
		// nop
	}

	@Override
	public String toString() {
		// Decodes with the platform default charset.
		return new String(toByteArray());
	}
	

}
