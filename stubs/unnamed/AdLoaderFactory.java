// Stand-in for the mobile ads service's internal per-ad component factory (the ads service is not rebuilt here).
package unnamed;

public interface AdLoaderFactory {
  AdComponent create(LoadContext context, AdViewSpec spec);

  AdComponent create(LoadContext context, DelayedAdSpec spec);
}
