/*
 * Value implementation of PipelineId that holds its four strings in final fields. equals, hashCode
 * and toString all use the same four fields in the same order: namespace, name, client library
 * name, then version.
 */
package com.google.mlkit.acceleration.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

final class AutoValue_PipelineId extends PipelineId {

  private final String namespace;

  private final String name;

  private final String clientLibraryName;

  private final String clientLibraryVersion;

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PipelineId and compares through its getters, so another subclass with equal
    // strings also counts as equal.
    if (o instanceof PipelineId) {
      PipelineId that = (PipelineId) o;
      return this.namespace.equals(that.getNamespace())
          && this.name.equals(that.getName())
          && this.clientLibraryName.equals(that.getClientLibraryName())
          && this.clientLibraryVersion.equals(that.getClientLibraryVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in order: multiply by 1000003, then XOR the field's hash, with int overflow
    // simply wrapping. E.g. the first step gives 1 * 1000003 = 1000003, which is then XORed with
    // namespace.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.namespace.hashCode();
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.clientLibraryName.hashCode();
    h$ *= 1000003;
    h$ ^= this.clientLibraryVersion.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "PipelineId{"
        + "namespace=" + this.namespace + ", "
        + "name=" + this.name + ", "
        + "clientLibraryName=" + this.clientLibraryName + ", "
        + "clientLibraryVersion=" + this.clientLibraryVersion
        + "}";
  }

  /**
   * Stores the arguments without null checks. equals and hashCode call methods on every field, so
   * each field must be non-null.
   */
  public AutoValue_PipelineId(
      String namespace,
      String name,
      String clientLibraryName,
      String clientLibraryVersion) {
    this.namespace = namespace;
    this.name = name;
    this.clientLibraryName = clientLibraryName;
    this.clientLibraryVersion = clientLibraryVersion;
  }

  @Override
  @KeepForSdk
  public String getClientLibraryName() {
    return clientLibraryName;
  }

  @Override
  @KeepForSdk
  public String getClientLibraryVersion() {
    return clientLibraryVersion;
  }

  @Override
  @KeepForSdk
  public String getName() {
    return name;
  }

  @Override
  @KeepForSdk
  public String getNamespace() {
    return namespace;
  }

}
