/*
 * Combines a source key and a signature key into one Glide cache key, so the same source with a
 * different signature maps to a different cache entry.
 */
package imageloader;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class DataCacheKey implements Key {
  public final Key sourceKey;
  public final Key signature;

  /**
   * Both keys must be non-null, because every method dereferences them.
   */
  public DataCacheKey(Key sourceKey, Key signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  /**
   * Feeds the source key and then the signature into the digest; swapping that order changes the
   * resulting disk key.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    sourceKey.updateDiskCacheKey(messageDigest);
    signature.updateDiskCacheKey(messageDigest);
  }

  public Key getSourceKey() {
    return sourceKey;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, hashes 2 and 5 give 31*2+5 = 67.
    return 31 * sourceKey.hashCode() + signature.hashCode();
  }

  @Override
  public String toString() {
    return "DataCacheKey{"
        + "sourceKey="
        + sourceKey
        + ", signature="
        + signature
        + '}';
  }
}
