// Stand-in for the mobile ads service's internal byte transform (the ads service is not rebuilt here).
package unnamed;

interface ByteTransform {
  void apply(byte[] input, byte[] output);
}
