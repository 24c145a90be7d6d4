/*
 * Carries an outcome as four required fields: a numeric error code, an error description, a nested
 * TtCnpaManifest2 and a raw JSON string, encoded as protobuf through Wire. ResultBuilder collects
 * the values, and buildResult rejects any null. Because decode fills a builder tag by tag, it
 * succeeds only when all four tags are present. ResultAdapter hands the nested manifest at tag 3
 * to TtCnpaManifest2.ADAPTER for sizing, writing, reading and redaction, so the manifest's own
 * seven required fields must also be present for a result to decode.
 */
package com.bytedance.sdk.pai.proguard.proto;

import protocheck.RequiredFields;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

import okio.ByteString;

public final class TtCnpaResult extends Message {

    public static final ProtoAdapter<TtCnpaResult> ADAPTER = new ResultAdapter();

    /**
     * buildResult does not fall back to this value: a missing error_code still fails the build
     * rather than becoming 0.
     */
    public static final Long DEFAULT_ERROR_CODE = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long errorCode;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String errorDesc;

    @WireField(
            adapter = "tt_cnpa_sdk.proto.TtCnpaManifest#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final TtCnpaManifest2 resultManifest;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final String rawJsonManifest;

    /**
     * The only constructor, and like TtCnpaManifest2's it stores values without a null check.
     * equals and hashCode dereference all four fields, so they expect the non-null values that
     * buildResult ensures.
     */
    public TtCnpaResult(Long errorCode, String errorDesc, TtCnpaManifest2 resultManifest, String rawJsonManifest, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.resultManifest = resultManifest;
        this.rawJsonManifest = rawJsonManifest;
    }

    /**
     * The manifest reference is shared with the builder rather than copied. TtCnpaManifest2 has
     * only final fields, so changing it means replacing it through setResultManifest.
     */
    public ResultBuilder toBuilder() {
        ResultBuilder builder = new ResultBuilder();
        builder.errorCode = this.errorCode;
        builder.errorDesc = this.errorDesc;
        builder.resultManifest = this.resultManifest;
        builder.rawJsonManifest = this.rawJsonManifest;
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
        if (!(other instanceof TtCnpaResult)) return false;
        TtCnpaResult o = (TtCnpaResult) other;
        // Equality recurses into TtCnpaManifest2.equals for the nested manifest, so the manifest's
        // unknown fields also affect the result.
        return unknownFields().equals(o.unknownFields())
                && errorCode.equals(o.errorCode)
                && errorDesc.equals(o.errorDesc)
                && resultManifest.equals(o.resultManifest)
                && rawJsonManifest.equals(o.rawJsonManifest);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // errorCode is a boxed Long, whose hash XORs its high and low 32-bit halves. An
            // errorCode of 0 contributes 0, leaving result equal to the unknown-field hash times
            // 37.
            result = result * 37 + errorCode.hashCode();
            result = result * 37 + errorDesc.hashCode();
            result = result * 37 + resultManifest.hashCode();
            result = result * 37 + rawJsonManifest.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", error_code=").append(errorCode);
        builder.append(", error_desc=").append(errorDesc);
        // Appends the nested manifest's own toString, giving output such as
        // "TtCnpaResult{error_code=0, error_desc=…, result_manifest=TtCnpaManifest{…},
        // raw_json_manifest=…}".
        builder.append(", result_manifest=").append(resultManifest);
        builder.append(", raw_json_manifest=").append(rawJsonManifest);
        return builder.replace(0, 2, "TtCnpaResult{").append('}').toString();
    }

    public static final class ResultAdapter extends ProtoAdapter<TtCnpaResult> {

        public ResultAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, TtCnpaResult.class);
        }

        @Override
        public int encodedSize(TtCnpaResult value) {
            // INT64 is a varint, so error code 0 costs one key byte plus one value byte, while any
            // negative code costs one plus ten. The manifest at tag 3 adds a key, a varint of its
            // encoded size and that many bytes, which is why TtCnpaManifest2's encodedSize must be
            // exact.
            int size = ProtoAdapter.INT64.encodedSizeWithTag(1, value.errorCode);
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorDesc);
            size += TtCnpaManifest2.ADAPTER.encodedSizeWithTag(3, value.resultManifest);
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.rawJsonManifest);
            return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TtCnpaResult value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.errorCode);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorDesc);
            TtCnpaManifest2.ADAPTER.encodeWithTag(writer, 3, value.resultManifest);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rawJsonManifest);
            // Unknown bytes go last, after the four known fields in tag order, which matches the
            // sum in encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TtCnpaResult decode(ProtoReader reader) throws IOException {
            ResultBuilder builder = new ResultBuilder();
            // The same token is returned to reader.endMessageAndGetUnknownFields after the loop to supply the
            // unknown fields.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.setErrorCode(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.setErrorDesc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Reads one length-delimited nested manifest. That decode throws if the
                        // manifest lacks any of its required fields, which aborts this decode too.
                        builder.setResultManifest(TtCnpaManifest2.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.setRawJsonManifest(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Throws unless tags 1 to 4 all appeared. A repeated tag keeps only its last value,
            // because the setters overwrite.
            return builder.buildResult();
        }

        @Override
        public TtCnpaResult redact(TtCnpaResult value) {
            ResultBuilder builder = value.toBuilder();
            // Redaction also applies to the nested manifest, which strips its unknown fields as
            // well as this message's own.
            builder.resultManifest = TtCnpaManifest2.ADAPTER.redact(builder.resultManifest);
            builder.clearUnknownFields();
            return builder.buildResult();
        }
    }

    /**
     * Staging object with public fields and chainable setters that accept null; validation waits
     * until buildResult.
     */
    public static final class ResultBuilder extends Message.Builder {

        public Long errorCode;

        public String errorDesc;

        public TtCnpaManifest2 resultManifest;

        public String rawJsonManifest;

        public ResultBuilder setErrorCode(Long errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public ResultBuilder setErrorDesc(String errorDesc) {
            this.errorDesc = errorDesc;
            return this;
        }

        public ResultBuilder setResultManifest(TtCnpaManifest2 resultManifest) {
            this.resultManifest = resultManifest;
            return this;
        }

        public ResultBuilder setRawJsonManifest(String rawJsonManifest) {
            this.rawJsonManifest = rawJsonManifest;
            return this;
        }

        @Override
        public Message build() {
            return buildResult();
        }

        public TtCnpaResult buildResult() {
            // Any one of the four being null rejects the build; each value is paired with its wire
            // name for the report.
            if (errorCode == null || errorDesc == null || resultManifest == null
                    || rawJsonManifest == null) {
                // reports the missing required fields by throwing
                RequiredFields.missingRequiredFields(errorCode, "error_code", errorDesc, "error_desc", resultManifest, "result_manifest", rawJsonManifest, "raw_json_manifest");
                throw null;
            }
            return new TtCnpaResult(
                    errorCode, errorDesc, resultManifest, rawJsonManifest,
                    super.buildUnknownFields());
        }
    }
}
