/*
 * Wire protobuf message carrying a single required signed 64-bit number under tag 1. It comes with
 * an adapter for size, encoding, decoding and redaction, and a builder that enforces the field.
 * Decoding reads tags into the builder and finishes with buildMessage, which throws when no tag 1
 * was seen. Encoding writes the number and then any unknown fields kept from decoding.
 */
package com.bytedance.sdk.pai.proguard.proto;

import protocheck.RequiredFields;

import androidx.appcompat.widget.StringHelpers;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

import okio.ByteString;

public final class LongResult extends Message {
  public static final ProtoAdapter<LongResult> ADAPTER = new LongResultAdapter();

  /**
   * buildMessage does not fall back to this value: a message that lacks tag 1 still fails to
   * build.
   */
  public static final Long DEFAULT_RET = 0L;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
  public final Long ret;

  public LongResult(Long ret, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
  }

  public LongResultBuilder toBuilder() {
    LongResultBuilder builder = new LongResultBuilder();
    builder.ret = ret;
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
    if (!(other instanceof LongResult)) return false;
    LongResult o = (LongResult) other;
    return unknownFields().equals(o.unknownFields())
        && ret.equals(o.ret);
  }

  @Override
  public int hashCode() {
    // Long's hash folds its high and low 32 bits together, so ret 5 hashes to 5. With
    // unknown-field hash 2 the result is 2*37+5 = 79, cached unless it comes out 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ret.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    return StringHelpers.builderOf(", ret=").append(ret)
        .replace(0, 2, "FuncReturnX5c3563c8cd13c2e2{").append('}').toString();
  }

  public static final class LongResultAdapter extends ProtoAdapter<LongResult> {
    public LongResultAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LongResult.class);
    }

    @Override
    public int encodedSize(LongResult value) {
      int size = 0;
      // INT64 writes a plain varint. ret 300 needs 1 key byte plus 2 value bytes, 3 in total,
      // while any negative value takes the full 10-byte varint.
      size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, LongResult value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LongResult decode(ProtoReader reader) throws IOException {
      LongResultBuilder builder = new LongResultBuilder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        // -1 ends the message. A repeated tag 1 keeps the last value read, and other tags are kept
        // as unknown bytes.
        if (tag == -1) break;
        switch (tag) {
          case 1: builder.setRet(ProtoAdapter.INT64.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.buildMessage();
    }

    @Override
    public LongResult redact(LongResult value) {
      LongResultBuilder builder = value.toBuilder();
      // Only the unknown fields are removed; the number itself is kept.
      builder.clearUnknownFields();
      return builder.buildMessage();
    }
  }

  public static final class LongResultBuilder extends Message.Builder {
    public Long ret;

    public LongResultBuilder setRet(Long ret) {
      this.ret = ret;
      return this;
    }

    public LongResult buildMessage() {
      // A null here means tag 1 never appeared while decoding, or the setter was never called, or
      // it was given null.
      if (this.ret == null) {
        // does not return
        RequiredFields.missingRequiredFields(
            this.ret, "ret");
        throw null;
      }
      return new LongResult(this.ret, super.buildUnknownFields());
    }

    @Override
    public Message build() {
      return buildMessage();
    }
  }
}
