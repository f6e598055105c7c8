// Stand-in for the segment type of an I/O buffer library that can't be had here: one segment of a
// chain, holding the readable range [start, end) and the segment after it (null at the end).
package buffer;

public class BufferSegment {
	public int start;
	public int end;
	private BufferSegment next;

	public BufferSegment next() {
		return next;
	}
}
