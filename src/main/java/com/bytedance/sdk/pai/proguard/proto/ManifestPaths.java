/*
 * Wire protobuf message holding two required path strings and a required nested TtCnpaManifest2,
 * plus any unknown fields seen while decoding. Instances are immutable and are built through
 * ManifestBuilder, which refuses to produce a message while any required field is null.
 * ManifestAdapter writes tags 1 to 3 in order and then the raw unknown bytes. It decodes by
 * filling a builder tag by tag, and it redacts by redacting the manifest and dropping unknown
 * fields. equals and hashCode cover all three fields and the unknown fields, with the hash cached
 * after first use.
 */
package com.bytedance.sdk.pai.proguard.proto;

import androidx.core.content.SharedHelpers;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

import okio.ByteString;
import protocheck.RequiredFields;

/**
 * 清单路径消息类
 * 包含输入路径、输出路径和清单内容三个必填字段
 */
public final class ManifestPaths extends Message {

    /**
     * 输入路径
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String inputPath;

    /**
     * 输出路径
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String outputPath;

    /**
     * 清单内容
     */
    @WireField(
            tag = 3,
            adapter = "tt_cnpa_sdk.proto.TtCnpaManifest#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final TtCnpaManifest2 manifest;

    /**
     * 协议适配器
     * 负责清单路径消息的序列化和反序列化操作
     */
    public static final ProtoAdapter ADAPTER = new ManifestAdapter();

    /**
     * 构造器
     * @param inputPath 输入路径
     * @param outputPath 输出路径
     * @param manifest 清单内容
     */
    public ManifestPaths(String inputPath, String outputPath, TtCnpaManifest2 manifest) {
        // Messages created directly by application code carry no unknown fields.
        this(inputPath, outputPath, manifest, ByteString.EMPTY);
    }

    /**
     * 构造器
     * @param inputPath 输入路径
     * @param outputPath 输出路径
     * @param manifest 清单内容
     * @param unknownFields 未知字段
     */
    public ManifestPaths(String inputPath, String outputPath, TtCnpaManifest2 manifest, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes; unknownFields() and the
        // cached hashCode field used below come from it.
        super(ADAPTER, unknownFields);
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.manifest = manifest;
    }

    /**
     * 转换为构建器
     * @return Builder实例
     */
    public ManifestBuilder toBuilder() {
        ManifestBuilder builder = new ManifestBuilder();
        builder.inputPath = inputPath;
        builder.outputPath = outputPath;
        builder.manifest = manifest;
        // Unknown fields carry over, so a copy edited and rebuilt from this builder still
        // re-encodes bytes it did not recognize.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * 消息构建器
     * 用于构建ManifestPaths实例的构建器类
     */
    public static final class ManifestBuilder extends Message.Builder {
        /** 输入路径 */
        public String inputPath;
        /** 输出路径 */
        public String outputPath;
        /** 清单内容 */
        public TtCnpaManifest2 manifest;

        /**
         * 设置输入路径
         * @param inputPath 输入路径
         * @return Builder实例
         */
        public ManifestBuilder setInputPath(String inputPath) {
            this.inputPath = inputPath;
            return this;
        }

        /**
         * 设置输出路径
         * @param outputPath 输出路径
         * @return Builder实例
         */
        public ManifestBuilder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        /**
         * 设置清单内容
         * @param manifest 清单内容
         * @return Builder实例
         */
        public ManifestBuilder setManifest(TtCnpaManifest2 manifest) {
            this.manifest = manifest;
            return this;
        }

        /**
         * 构建ManifestPaths实例
         * @return ManifestPaths实例
         */
        public ManifestPaths buildMessage() {
            // All three fields are required. Any null makes RequiredFields report the missing names,
            // and the build does not return an instance.
            if (inputPath == null
                    || outputPath == null
                    || manifest == null) {
                // Each value is passed next to its proto field name so that the report can name
                // exactly which of the three fields were null.
                RequiredFields.missingRequiredFields(inputPath, "input_path",
                        outputPath, "output_path",
                        manifest, "manifest");
                // Reached only if the call above returns; throwing null raises a
                // NullPointerException, so the build still fails.
                throw null;
            }
            return new ManifestPaths(inputPath,
                    outputPath,
                    manifest,
                    super.buildUnknownFields());
        }

        /**
         * 构建Message实例
         * @return Message实例
         */
        @Override
        public Message build() {
            return buildMessage();
        }
    }

    /**
     * 协议适配器实现
     * 负责ManifestPaths的序列化和反序列化
     */
    public static final class ManifestAdapter extends ProtoAdapter {
        /**
         * 构造器
         */
        public ManifestAdapter() {
            // LENGTH_DELIMITED means that when this message is nested in another, it is written as
            // a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ManifestPaths.class);
        }

        /**
         * 编码值
         * @param writer 消息写入器
         * @param value ManifestPaths值
         * @throws IOException 编码异常
         */
        public void encodeValue(ProtoWriter writer, ManifestPaths value) throws IOException {
            // Fields are written in tag order 1, 2, 3, and the unknown bytes saved at decode time
            // are appended unchanged after them.
            STRING.encodeWithTag(writer, 1, value.inputPath);
            STRING.encodeWithTag(writer, 2, value.outputPath);
            TtCnpaManifest2.ADAPTER.encodeWithTag(writer, 3, value.manifest);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * 计算编码大小
         * @param value ManifestPaths值
         * @return 编码大小
         */
        public int encodedSizeOf(ManifestPaths value) {
            // This sum must match exactly the bytes encodeValue writes, because the size is used
            // as the length prefix when the message is nested.
            return STRING.encodedSizeWithTag(1, value.inputPath)
                    + STRING.encodedSizeWithTag(2, value.outputPath)
                    + TtCnpaManifest2.ADAPTER.encodedSizeWithTag(3, value.manifest)
                    + value.unknownFields().size();
        }

        /**
         * 编码
         * @param writer 消息写入器
         * @param value ManifestPaths值
         * @throws IOException 编码异常
         */
        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            // The untyped overrides only cast and delegate; passing an object of another type
            // raises ClassCastException.
            encodeValue(writer, (ManifestPaths) value);
        }

        /**
         * 编码大小
         * @param value ManifestPaths值
         * @return 编码大小
         */
        @Override
        public int encodedSize(Object value) {
            return encodedSizeOf((ManifestPaths) value);
        }

        /**
         * 解码值
         * @param reader 消息读取器
         * @return ManifestPaths实例
         * @throws IOException 解码异常
         */
        public ManifestPaths decodeValue(ProtoReader reader) throws IOException {
            ManifestBuilder builder = new ManifestBuilder();
            // The token marks where this message started; endMessageAndGetUnknownFields needs it
            // to finish reading and return the bytes skipped meanwhile.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. Fields may come in any order, and if
            // a tag repeats, the last value wins.
            for (int value; (value = reader.nextTag()) != -1; ) {
                switch (value) {
                    case 1:
                        builder.inputPath = STRING.decode(reader);
                        break;
                    case 2:
                        builder.outputPath = STRING.decode(reader);
                        break;
                    case 3:
                        builder.manifest = (TtCnpaManifest2) TtCnpaManifest2.ADAPTER.decode(reader);
                        break;
                    default:
                        // Unrecognized tags are kept rather than dropped, so the message can be
                        // re-encoded without losing data from a newer schema.
                        reader.readUnknownField(value);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Input missing any of the three tags fails here through the required-field check
            // instead of yielding a partial message.
            return builder.buildMessage();
        }

        /**
         * 解码
         * @param reader 消息读取器
         * @return ManifestPaths实例
         * @throws IOException 解码异常
         */
        @Override
        public Object decode(ProtoReader reader) throws IOException {
            return decodeValue(reader);
        }

        /**
         * 对清单内容脱敏并去除未知字段后的副本
         * @param value ManifestPaths值
         * @return ManifestPaths实例
         */
        public ManifestPaths redactValue(ManifestPaths value) {
            ManifestPaths.ManifestBuilder builder = value.toBuilder();
            // The nested manifest is redacted with its own adapter, so whatever that adapter
            // strips is stripped here as well.
            builder.manifest = (TtCnpaManifest2) TtCnpaManifest2.ADAPTER.redact(builder.manifest);
            // Clearing unknown fields keeps unrecognized data out of the redacted copy.
            builder.clearUnknownFields();
            return builder.buildMessage();
        }

        /**
         * 脱敏
         * @param value ManifestPaths值
         * @return ManifestPaths实例
         */
        @Override
        public Object redact(Object value) {
            return redactValue((ManifestPaths) value);
        }
    }

    /**
     * 判断两个对象是否相等
     * 比较所有字段和未知字段，确保逻辑相等
     * @param other 另一个对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ManifestPaths)) return false;
        ManifestPaths o = (ManifestPaths) other;
        // The unknown fields are compared first. The field equals calls depend on the fields being
        // non-null, which buildMessage enforces for built and decoded messages.
        return unknownFields().equals(o.unknownFields())
                && inputPath.equals(o.inputPath)
                && outputPath.equals(o.outputPath)
                && manifest.equals(o.manifest);
    }

    /**
     * 计算哈希码
     * 基于所有字段和未知字段计算哈希码，确保相等的对象有相同的哈希码
     * 结果会被缓存，避免重复计算
     * @return 哈希码
     */
    @Override
    public int hashCode() {
        // A zero in the cache means "not computed yet". A message whose hash really is 0 is
        // recomputed on every call, with the same result.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // the fields' order affects the result.
            result = unknownFields().hashCode() * 37;
            result = SharedHelpers.hashStep(inputPath, result, 37);
            result = SharedHelpers.hashStep(outputPath, result, 37) + manifest.hashCode();
            hashCode = result;
        }
        return result;
    }

    /**
     * 转换为字符串表示
     * 生成包含所有字段值的字符串，便于调试和日志记录
     * @return 字符串表示
     */
    @Override
    public String toString() {
        // The text starts with ", input_path=" and later replaces its first two characters with
        // the type label and "{". For inputPath "a" and outputPath "b", it reads
        // label{input_path=a, output_path=b, manifest=...}.
        return androidx.appcompat.widget.StringHelpers.builderOf(", input_path=").append(inputPath)
                .append(", output_path=").append(outputPath)
                .append(", manifest=").append(manifest)
                .replace(0, 2, "FuncParamsX9d78a9352267336e{").append('}').toString();
    }

    /**
     * 创建新构建器
     * @return Builder实例
     */
    @Override
    public Message.Builder newBuilder() {
        // Returns a copy that already holds this message's fields and unknown fields, not an empty
        // builder.
        return toBuilder();
    }
}
