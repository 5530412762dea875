// Small working replacement for a network time server, which can't be reached here: answers SNTP
// requests (RFC 4330) on loopback UDP with this machine's clock, moved by an offset that only a
// test sets. The app's time sync finds it through the "ntp.host" setting (getHost()).
package replacement;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

public class SntpReplacement {
  private static final long SECONDS_1900_TO_1970 = 2208988800L;
  private final DatagramSocket socket;
  private volatile long offsetMillis;

  /** Answers on a loopback UDP port (0 picks a free one). */
  public SntpReplacement(int port) throws IOException {
    socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
    Thread thread = new Thread(this::serve, "sntp-replacement");
    thread.setDaemon(true);
    thread.start();
  }

  public String getHost() {
    return "127.0.0.1:" + socket.getLocalPort();
  }

  /** Moves the time it gives, as a server whose clock differs from this machine's. */
  public void setOffset(long millis) {
    offsetMillis = millis;
  }

  public void stop() {
    socket.close();
  }

  private void serve() {
    byte[] request = new byte[48];
    while (!socket.isClosed()) {
      try {
        DatagramPacket packet = new DatagramPacket(request, request.length);
        socket.receive(packet);
        long now = System.currentTimeMillis() + offsetMillis;
        // Root delay, dispersion, reference id and reference time stay zero, where a real stratum
        // 1 server fills them in.
        byte[] answer = new byte[48];
        answer[0] = 0x1C; // version 3, mode 4 (server)
        answer[1] = 1; // stratum 1
        System.arraycopy(request, 40, answer, 24, 8); // the request's transmit time, as its origin
        // The receive and transmit times are one clock reading, where a real server stamps each as
        // it happens.
        putTime(answer, 32, now);
        putTime(answer, 40, now);
        socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
      } catch (IOException e) {
        // closed by stop(); a failed answer leaves the client to time out
      }
    }
  }

  private static void putTime(byte[] data, int offset, long millis) {
    long fraction = (millis % 1000) * 0x100000000L / 1000;
    ByteBuffer.wrap(data, offset, 8).putInt((int) (millis / 1000 + SECONDS_1900_TO_1970)).putInt((int) fraction);
  }
}
