// Stand-in for the mobile ads service's internal buffer transform (the ads service is not rebuilt here).
package unnamed;

interface BufferTransform {
  void apply(byte[] data, byte[] state);
}
