/*
 * Holds an immutable message of seven required string fields, tagged 1 to 7, and converts it to
 * and from the protobuf wire format through the Wire library. ManifestBuilder collects field
 * values, either from its setters or from toBuilder on an existing instance, and buildManifest
 * refuses to create a message while any field is null. ManifestAdapter writes the fields in tag
 * order, followed by any unknown fields. Its decode fills a ManifestBuilder tag by tag and then
 * calls buildManifest, so every decoded instance has all seven fields. Equality, hashing and
 * toString cover all seven fields, and equality and hashing also cover the preserved unknown
 * bytes.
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

public final class TtCnpaManifest2 extends Message {

    /**
     * Single shared adapter passed to every instance's Message constructor; TtCnpaResult also uses
     * it to size, write and read its nested tag 3 field.
     */
    public static final ProtoAdapter<TtCnpaManifest2> ADAPTER = new ManifestAdapter();

    /**
     * Each field below is required. The adapter methods repeat these tag numbers as literals in
     * encodedSize, encode and the decode switch, so changing a tag here means changing it in all
     * of those places as well.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String label;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String contentProducer;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final String produceId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final String reservedCode1;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final String contentPropagator;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final String propagateId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 7
    )
    public final String reservedCode2;

    /**
     * Convenience form with no unknown fields. Like the full constructor, it does no null check,
     * so only ManifestBuilder.buildManifest enforces that every field is present.
     */
    public TtCnpaManifest2(String label, String contentProducer, String produceId, String reservedCode1, String contentPropagator, String propagateId, String reservedCode2) {
        this(label, contentProducer, produceId, reservedCode1, contentPropagator, propagateId, reservedCode2, ByteString.EMPTY);
    }

    public TtCnpaManifest2(String label, String contentProducer, String produceId, String reservedCode1, String contentPropagator, String propagateId, String reservedCode2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.label = label;
        this.contentProducer = contentProducer;
        this.produceId = produceId;
        this.reservedCode1 = reservedCode1;
        this.contentPropagator = contentPropagator;
        this.propagateId = propagateId;
        this.reservedCode2 = reservedCode2;
    }

    /**
     * Copies every field and the unknown-field bytes into a fresh builder, so edits to the builder
     * never touch this immutable instance; redact relies on this to produce a modified copy.
     */
    public ManifestBuilder toBuilder() {
        ManifestBuilder builder = new ManifestBuilder();
        builder.label = this.label;
        builder.contentProducer = this.contentProducer;
        builder.produceId = this.produceId;
        builder.reservedCode1 = this.reservedCode1;
        builder.contentPropagator = this.contentPropagator;
        builder.propagateId = this.propagateId;
        builder.reservedCode2 = this.reservedCode2;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Satisfies the Message contract with the base builder type; callers that need the typed
     * setters use toBuilder directly.
     */
    @Override
    public Message.Builder newBuilder() {
        return toBuilder();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TtCnpaManifest2)) return false;
        TtCnpaManifest2 o = (TtCnpaManifest2) other;
        // Unknown fields count toward equality, so two decoded messages with identical known
        // fields but different extra tags are unequal. Every field is dereferenced, which assumes
        // the non-null state that buildManifest guarantees.
        return unknownFields().equals(o.unknownFields())
                && label.equals(o.label)
                && contentProducer.equals(o.contentProducer)
                && produceId.equals(o.produceId)
                && reservedCode1.equals(o.reservedCode1)
                && contentPropagator.equals(o.contentPropagator)
                && propagateId.equals(o.propagateId)
                && reservedCode2.equals(o.reservedCode2);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, and zero means not yet computed. A
        // message whose real hash is zero is therefore recomputed on each call, which gives the
        // same answer because the fields never change.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step computes result * 37 + next hash. For example, with an unknown-field hash
            // of 0 and label "a" (hash 97), result is 97 after this line. Each later field
            // multiplies by 37 again, and int overflow simply wraps.
            result = result * 37 + label.hashCode();
            result = result * 37 + contentProducer.hashCode();
            result = result * 37 + produceId.hashCode();
            result = result * 37 + reservedCode1.hashCode();
            result = result * 37 + contentPropagator.hashCode();
            result = result * 37 + propagateId.hashCode();
            result = result * 37 + reservedCode2.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every segment starts with ", ", so no field needs first-item handling. The final replace
        // swaps the leading ", " for the prefix, turning ", label=a, content_producer=b…" into
        // "TtCnpaManifest{label=a, content_producer=b…}".
        builder.append(", label=").append(label);
        builder.append(", content_producer=").append(contentProducer);
        builder.append(", produce_id=").append(produceId);
        builder.append(", reserved_code1=").append(reservedCode1);
        builder.append(", content_propagator=").append(contentPropagator);
        builder.append(", propagate_id=").append(propagateId);
        builder.append(", reserved_code2=").append(reservedCode2);
        return builder.replace(0, 2, "TtCnpaManifest{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed block of
     * bytes.
     */
    public static final class ManifestAdapter extends ProtoAdapter<TtCnpaManifest2> {

        public ManifestAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, TtCnpaManifest2.class);
        }

        @Override
        public int encodedSize(TtCnpaManifest2 value) {
            // The sum must equal exactly the bytes that encode writes, because a writer embedding
            // this message uses it as the length prefix. Each string costs a one-byte key for
            // these small tags, plus a varint length, plus its UTF-8 bytes, so label "ab" adds 1 +
            // 1 + 2 = 4.
            int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.label);
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contentProducer);
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.produceId);
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.reservedCode1);
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.contentPropagator);
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.propagateId);
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.reservedCode2);
            return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TtCnpaManifest2 value) throws IOException {
            // Fields go out in ascending tag order, then the unknown-field bytes verbatim, so
            // decoding and re-encoding a message keeps tags it did not recognise.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contentProducer);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.produceId);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reservedCode1);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.contentPropagator);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.propagateId);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.reservedCode2);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TtCnpaManifest2 decode(ProtoReader reader) throws IOException {
            ManifestBuilder builder = new ManifestBuilder();
            // token is passed back to reader.endMessageAndGetUnknownFields after the loop. That call's result
            // becomes the builder's unknown fields.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes, whether the message is top level or
                // nested inside a TtCnpaResult.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value through the setter, so the
                        // last occurrence wins.
                        builder.setLabel(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setContentProducer(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setProduceId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.setReservedCode1(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.setContentPropagator(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.setPropagateId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.setReservedCode2(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept by the reader rather than dropped, and they
                        // reach the builder after the loop.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Throws if any of the seven tags never appeared, so input missing a required field
            // fails to decode instead of yielding a partial message.
            return builder.buildManifest();
        }

        @Override
        public TtCnpaManifest2 redact(TtCnpaManifest2 value) {
            // No field is marked for redaction, so all seven values are kept and only the
            // unknown-field bytes are removed.
            ManifestBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildManifest();
        }
    }

    /**
     * Mutable staging object whose fields are public and whose setters return this for chaining.
     * Neither the fields nor the setters check for null; nothing is validated until buildManifest.
     */
    public static final class ManifestBuilder extends Message.Builder {

        public String label;

        public String contentProducer;

        public String produceId;

        public String reservedCode1;

        public String contentPropagator;

        public String propagateId;

        public String reservedCode2;

        public ManifestBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public ManifestBuilder setContentProducer(String contentProducer) {
            this.contentProducer = contentProducer;
            return this;
        }

        public ManifestBuilder setProduceId(String produceId) {
            this.produceId = produceId;
            return this;
        }

        public ManifestBuilder setReservedCode1(String reservedCode1) {
            this.reservedCode1 = reservedCode1;
            return this;
        }

        public ManifestBuilder setContentPropagator(String contentPropagator) {
            this.contentPropagator = contentPropagator;
            return this;
        }

        public ManifestBuilder setPropagateId(String propagateId) {
            this.propagateId = propagateId;
            return this;
        }

        public ManifestBuilder setReservedCode2(String reservedCode2) {
            this.reservedCode2 = reservedCode2;
            return this;
        }

        @Override
        public Message build() {
            return buildManifest();
        }

        public TtCnpaManifest2 buildManifest() {
            // All seven fields are required, so a single null rejects the build. The call below
            // receives each value paired with its wire name so that it can name the absent ones.
            if (label == null || contentProducer == null || produceId == null
                    || reservedCode1 == null || contentPropagator == null
                    || propagateId == null || reservedCode2 == null) {
                // reports the missing required fields by throwing
                RequiredFields.missingRequiredFields(label, "label", contentProducer, "content_producer", produceId, "produce_id", reservedCode1, "reserved_code1", contentPropagator, "content_propagator", propagateId, "propagate_id", reservedCode2, "reserved_code2");
                throw null;
            }
            // buildUnknownFields hands over whatever addUnknownFields collected, from decode or
            // from toBuilder, so those bytes survive into the new instance.
            return new TtCnpaManifest2(
                    label, contentProducer, produceId, reservedCode1,
                    contentPropagator, propagateId, reservedCode2,
                    super.buildUnknownFields());
        }
    }
}
