/*
 * Wire protobuf message that wraps one required nested TtCnpaResult under tag 1, together with an
 * adapter that sizes, writes, reads and redacts it and a builder that checks the field is set.
 * Decoding goes through the adapter: it fills a builder tag by tag and then calls buildMessage.
 * toBuilder and redact go the other way, copying an instance back into a builder. Unknown tags met
 * while reading are kept as raw bytes and written back after the known field on encode.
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

public final class CnpaResponse extends Message {
  public static final ProtoAdapter<CnpaResponse> ADAPTER = new CnpaResponseAdapter();

  /**
   * Required on the wire; buildMessage refuses to create an instance without it, so equals and
   * hashCode dereference it directly without a null check.
   */
  @WireField(adapter = "tt_cnpa_sdk.proto.TtCnpaResult#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
  public final TtCnpaResult ret;

  public CnpaResponse(TtCnpaResult ret, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
  }

  public CnpaResponseBuilder toBuilder() {
    CnpaResponseBuilder builder = new CnpaResponseBuilder();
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
    if (!(other instanceof CnpaResponse)) return false;
    CnpaResponse o = (CnpaResponse) other;
    return unknownFields().equals(o.unknownFields())
        && ret.equals(o.ret);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed, so an instance
    // whose hash really is 0 recomputes it on every call. Example: unknown-field hash 2 and ret
    // hash 5 give 2*37+5 = 79.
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
    // The first two characters, the leading ", ", are replaced by the type label and an opening
    // brace, so the output reads label{ret=...}.
    return StringHelpers.builderOf(", ret=").append(ret)
        .replace(0, 2, "FuncReturnXb2c4f98239e616de{").append('}').toString();
  }

  public static final class CnpaResponseAdapter extends ProtoAdapter<CnpaResponse> {
    public CnpaResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CnpaResponse.class);
    }

    @Override
    public int encodedSize(CnpaResponse value) {
      int size = 0;
      // Must equal exactly the number of bytes encode writes, because an enclosing message takes
      // its length prefix for this value from here.
      size += TtCnpaResult.ADAPTER.encodedSizeWithTag(1, value.ret);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, CnpaResponse value) throws IOException {
      TtCnpaResult.ADAPTER.encodeWithTag(writer, 1, value.ret);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CnpaResponse decode(ProtoReader reader) throws IOException {
      CnpaResponseBuilder builder = new CnpaResponseBuilder();
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        // -1 marks the end of this message's bytes. A repeated tag 1 simply overwrites the earlier
        // value through the setter.
        if (tag == -1) break;
        switch (tag) {
          case 1: builder.setRet(TtCnpaResult.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // Bytes of unrecognized tags gathered since beginMessage are attached here, so they are
      // written out again on the next encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.buildMessage();
    }

    @Override
    public CnpaResponse redact(CnpaResponse value) {
      CnpaResponseBuilder builder = value.toBuilder();
      // Redaction reaches into the nested result through its own adapter, and unknown fields are
      // dropped as well.
      builder.ret = TtCnpaResult.ADAPTER.redact(builder.ret);
      builder.clearUnknownFields();
      return builder.buildMessage();
    }
  }

  public static final class CnpaResponseBuilder extends Message.Builder {
    public TtCnpaResult ret;

    public CnpaResponseBuilder setRet(TtCnpaResult ret) {
      this.ret = ret;
      return this;
    }

    public CnpaResponse buildMessage() {
      if (this.ret == null) {
        // does not return
        RequiredFields.missingRequiredFields(
            this.ret, "ret");
        throw null;
      }
      return new CnpaResponse(this.ret, super.buildUnknownFields());
    }

    @Override
    public Message build() {
      return buildMessage();
    }
  }
}
