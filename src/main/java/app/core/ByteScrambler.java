package app.core;

public final class ByteScrambler {
  // Keeps the first two thirds as they are and interleaves the two halves of the rest.
  public static byte[] scramble(byte[] input) {
    int length = input.length;
    int doubled = length * 2;
    int head = doubled / 3;
    int tail = length - head;
    int sixth = length / 6;
    byte[] output = new byte[length];
    System.arraycopy(input, 0, output, 0, head);
    for (int offset = 0; offset < tail; offset++) {
      if (offset % 2 == 0) {
        output[head + offset] = input[(offset / 2) + head];
      } else {
        int oddStart = head + sixth;
        output[head + offset] = input[(offset / 2) + oddStart];
      }
    }
    return output;
  }
}
