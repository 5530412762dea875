// Stand-in for a type of the mobile ads service's internals (the ads service is not rebuilt here).
package unnamed;

public interface AdLoadOptions {
}
