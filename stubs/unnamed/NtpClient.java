// Replacement for TrueTime (not served here): one SNTP query (RFC 4330) to the host given, whose
// answer sets the clock offset that NetworkTime reads. The host may carry a ":port" suffix.
package unnamed;

import android.content.Context;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class NtpClient {
  private static final long SECONDS_1900_TO_1970 = 2208988800L;
  private String host = "pool.ntp.org";
  private int timeoutMillis = 30000;

  public static NtpClient build() {
    return new NtpClient();
  }

  public NtpClient withNtpHost(String host) {
    this.host = host;
    return this;
  }

  /**
   * The flag is ignored here, so no log is written either way, unlike TrueTime's logging switch.
   */
  public NtpClient withLogging(boolean enabled) {
    return this;
  }

  /**
   * The context is ignored here and nothing else reads it.
   */
  public NtpClient withContext(Context context) {
    return this;
  }

  public NtpClient withConnectionTimeout(int timeoutMillis) {
    this.timeoutMillis = timeoutMillis;
    return this;
  }

  /** Asks the server for the time; a failure or a malformed answer throws IOException. */
  public void initialize() throws IOException {
    int colon = host.lastIndexOf(':');
    String name = colon > 0 ? host.substring(0, colon) : host;
    int port = colon > 0 ? Integer.parseInt(host.substring(colon + 1)) : 123;
    byte[] buffer = new byte[48];
    buffer[0] = 0x1B; // version 3, mode 3 (client)
    try (DatagramSocket socket = new DatagramSocket()) {
      socket.setSoTimeout(timeoutMillis);
      long sent = System.currentTimeMillis();
      writeTimestamp(buffer, 40, sent);
      socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(name), port));
      DatagramPacket answer = new DatagramPacket(new byte[48], 48);
      socket.receive(answer);
      long received = System.currentTimeMillis();
      byte[] data = answer.getData();
      int mode = data[0] & 0x7;
      if (answer.getLength() < 48 || (mode != 4 && mode != 5) || data[1] == 0) {
        throw new IOException("Not an SNTP server answer");
      }
      long serverReceive = readTimestamp(data, 32);
      long serverTransmit = readTimestamp(data, 40);
      if (!Arrays.equals(Arrays.copyOfRange(data, 24, 32), Arrays.copyOfRange(buffer, 40, 48))) {
        throw new IOException("SNTP answer to another request");
      }
      NetworkTime.setOffset(((serverReceive - sent) + (serverTransmit - received)) / 2);
    }
  }

  private static long readTimestamp(byte[] data, int offset) {
    ByteBuffer buffer = ByteBuffer.wrap(data, offset, 8);
    long seconds = buffer.getInt() & 0xFFFFFFFFL;
    long fraction = buffer.getInt() & 0xFFFFFFFFL;
    return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
  }

  private static void writeTimestamp(byte[] data, int offset, long millis) {
    long seconds = millis / 1000 + SECONDS_1900_TO_1970;
    long fraction = (millis % 1000) * 0x100000000L / 1000;
    ByteBuffer.wrap(data, offset, 8).putInt((int) seconds).putInt((int) fraction);
  }
}
