package imageloader;

import java.security.MessageDigest;

import key.DigestKey;

public final class DataCacheKey implements DigestKey {
  public final DigestKey sourceKey;
  public final DigestKey signature;

  public DataCacheKey(DigestKey sourceKey, DigestKey signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  /**
   * The source key goes in before the signature. Swapping the order changes every digest and so
   * every key already written.
   */
  @Override
  public void update(MessageDigest messageDigest) {
    sourceKey.update(messageDigest);
    signature.update(messageDigest);
  }

  public DigestKey getSourceKey() {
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
    // Uses the same two parts as equals, so equal keys share a hash.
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
