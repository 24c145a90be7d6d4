/*
 * Wire protobuf message holding three required strings under tags 1 to 3, plus its adapter and
 * builder. The adapter's decode walks the tags, stores each string in the builder and ends with
 * buildMessage, which throws when any of the three is still null. Encode writes the strings in tag
 * order, followed by any unknown fields kept from reading. toBuilder copies an instance back into
 * a builder, and redact uses that copy to strip unknown fields while leaving the strings as they
 * are.
 */
package com.bytedance.sdk.pai.proguard.proto;

import protocheck.RequiredFields;

import androidx.core.content.SharedHelpers;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

import okio.ByteString;

public final class ContentConfig extends Message {
  public static final ProtoAdapter<ContentConfig> ADAPTER = new ContentConfigAdapter();

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
  public final String localConfigDir;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
  public final String contentProducer;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
  public final String contentPropagator;

  /**
   * Convenience form for building in code, with no unknown fields carried. Neither constructor
   * checks for null; only the builder's buildMessage enforces the required fields.
   */
  public ContentConfig(String local_config_dir, String content_producer, String content_propagator) {
    this(local_config_dir, content_producer, content_propagator, ByteString.EMPTY);
  }

  public ContentConfig(String local_config_dir, String content_producer, String content_propagator, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.localConfigDir = local_config_dir;
    this.contentProducer = content_producer;
    this.contentPropagator = content_propagator;
  }

  public ContentConfigBuilder toBuilder() {
    ContentConfigBuilder builder = new ContentConfigBuilder();
    builder.localConfigDir = localConfigDir;
    builder.contentProducer = contentProducer;
    builder.contentPropagator = contentPropagator;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public Message.Builder newBuilder() {
    return toBuilder();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContentConfig)) return false;
    ContentConfig o = (ContentConfig) other;
    // Unknown fields take part in equality, so two messages with equal strings but different extra
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && localConfigDir.equals(o.localConfigDir)
        && contentProducer.equals(o.contentProducer)
        && contentPropagator.equals(o.contentPropagator);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Uses the same lazy caching as the other messages, where 0 means not yet computed. The
      // unknown-field hash times 37 seeds the chain, the first two strings are folded in through
      // hashStep with multiplier 37, and the third string's hash is added at the end. Reordering
      // these steps would change the results.
      int seed = unknownFields().hashCode() * 37;
      int partial = SharedHelpers.hashStep(localConfigDir, seed, 37);
      result = SharedHelpers.hashStep(contentProducer, partial, 37) + contentPropagator.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Field names appear in their proto snake_case form. The leading ", " is then replaced by the
    // type label and an opening brace.
    return androidx.appcompat.widget.StringHelpers.builderOf(", local_config_dir=").append(localConfigDir)
        .append(", content_producer=").append(contentProducer)
        .append(", content_propagator=").append(contentPropagator)
        .replace(0, 2, "FuncParamsXf97d87fedb3916dc{").append('}').toString();
  }

  public static final class ContentConfigAdapter extends ProtoAdapter<ContentConfig> {
    public ContentConfigAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentConfig.class);
    }

    @Override
    public int encodedSize(ContentConfig value) {
      int size = 0;
      // Each string costs one key byte, a varint length and its UTF-8 bytes. For example, "abc"
      // under tag 1 takes 1 + 1 + 3 = 5 bytes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.localConfigDir);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contentProducer);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contentPropagator);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, ContentConfig value) throws IOException {
      // The write order and the byte total must match encodedSize above, with unknown fields
      // always last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.localConfigDir);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contentProducer);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contentPropagator);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentConfig decode(ProtoReader reader) throws IOException {
      ContentConfigBuilder builder = new ContentConfigBuilder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1) break;
        switch (tag) {
          // A tag seen twice keeps the last value, since the setters simply overwrite.
          case 1: builder.setLocalConfigDir(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setContentProducer(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setContentPropagator(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // Raw bytes of unrecognized tags are attached here so they survive the next encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.buildMessage();
    }

    @Override
    public ContentConfig redact(ContentConfig value) {
      ContentConfigBuilder builder = value.toBuilder();
      // No string field is redacted here; only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.buildMessage();
    }
  }

  public static final class ContentConfigBuilder extends Message.Builder {
    public String localConfigDir;
    public String contentProducer;
    public String contentPropagator;

    public ContentConfigBuilder setLocalConfigDir(String local_config_dir) {
      this.localConfigDir = local_config_dir;
      return this;
    }

    public ContentConfigBuilder setContentProducer(String content_producer) {
      this.contentProducer = content_producer;
      return this;
    }

    public ContentConfigBuilder setContentPropagator(String content_propagator) {
      this.contentPropagator = content_propagator;
      return this;
    }

    public ContentConfig buildMessage() {
      // All three fields must be non-null. The helper is handed every value paired with its proto
      // name, and the throw that follows it only satisfies the compiler.
      if (this.localConfigDir == null
          || this.contentProducer == null
          || this.contentPropagator == null) {
        // does not return
        RequiredFields.missingRequiredFields(
            this.localConfigDir, "local_config_dir",
            this.contentProducer, "content_producer",
            this.contentPropagator, "content_propagator");
        throw null;
      }
      return new ContentConfig(this.localConfigDir, this.contentProducer, this.contentPropagator, super.buildUnknownFields());
    }

    @Override
    public Message build() {
      return buildMessage();
    }
  }
}
