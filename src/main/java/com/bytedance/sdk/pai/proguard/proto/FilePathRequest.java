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
 * 文件路径请求消息类
 * 包含文件路径及是否需要验证两个必填字段
 */
public final class FilePathRequest extends Message {

    /**
     * 文件路径
     * 这是必需字段
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String filePath;

    /**
     * 需要验证
     * 标识是否需要对指定文件进行验证的开关标志
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean needVerify;

    /**
     * 需要验证的默认值
     */
    public static final Boolean DEFAULT_NEED_VERIFY = false;

    /**
     * 协议适配器
     * 负责文件路径请求的序列化和反序列化操作
     */
    public static final ProtoAdapter ADAPTER = new FilePathAdapter();

    /**
     * 构造器
     * @param filePath 文件路径
     * @param needVerify 是否需要验证
     */
    public FilePathRequest(String filePath, Boolean needVerify) {
        // Starts with no unknown fields. Nulls are not checked here, only in buildMessage.
        this(filePath, needVerify, ByteString.EMPTY);
    }

    /**
     * 构造器
     * @param filePath 文件路径
     * @param needVerify 是否需要验证
     * @param unknownFields 未知字段
     */
    public FilePathRequest(String filePath, Boolean needVerify, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.filePath = filePath;
        this.needVerify = needVerify;
    }

    /**
     * 转换为构建器
     * @return Builder实例
     */
    public FilePathBuilder toBuilder() {
        FilePathBuilder builder = new FilePathBuilder();
        builder.filePath = filePath;
        builder.needVerify = needVerify;
        // Unknown fields are carried over, so a round trip through the builder keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * 消息构建器
     * 用于构建FilePathRequest实例的构建器类
     */
    public static final class FilePathBuilder extends Message.Builder {
        /** 文件路径 */
        public String filePath;
        /** 是否需要验证 */
        public Boolean needVerify;

        /**
         * 设置文件路径
         * @param filePath 文件路径
         * @return Builder实例
         */
        public FilePathBuilder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * 设置是否需要验证
         * @param needVerify 是否需要验证
         * @return Builder实例
         */
        public FilePathBuilder setNeedVerify(Boolean needVerify) {
            this.needVerify = needVerify;
            return this;
        }

        /**
         * 构建FilePathRequest实例
         * @return FilePathRequest实例
         */
        public FilePathRequest buildMessage() {
            // Both fields are required. A null one makes RequiredFields report the missing names, and
            // the build does not return an instance.
            if (filePath == null
                    || needVerify == null) {
                RequiredFields.missingRequiredFields(filePath, "file_path",
                        needVerify, "need_verify");
                throw null;
            }
            return new FilePathRequest(filePath,
                    needVerify,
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
     * 负责FilePathRequest的序列化和反序列化
     */
    public static final class FilePathAdapter extends ProtoAdapter {
        /**
         * 构造器
         */
        public FilePathAdapter() {
            // With LENGTH_DELIMITED, this message is written with a length prefix when it is
            // nested in another message.
            super(FieldEncoding.LENGTH_DELIMITED, FilePathRequest.class);
        }

        /**
         * 编码值
         * @param writer 消息写入器
         * @param value FilePathRequest值
         * @throws IOException 编码异常
         */
        public void encodeValue(ProtoWriter writer, FilePathRequest value) throws IOException {
            // Fields are written in tag order. encodedSizeOf must count exactly what this writes,
            // so a new field has to be added in both places.
            STRING.encodeWithTag(writer, 1, value.filePath);
            BOOL.encodeWithTag(writer, 2, value.needVerify);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * 计算编码大小
         * @param value FilePathRequest值
         * @return 编码大小
         */
        public int encodedSizeOf(FilePathRequest value) {
            // Must equal the bytes written by encodeValue: each field with its tag, plus the raw
            // unknown-field bytes.
            return STRING.encodedSizeWithTag(1, value.filePath)
                    + BOOL.encodedSizeWithTag(2, value.needVerify)
                    + value.unknownFields().size();
        }

        /**
         * 编码
         * @param writer 消息写入器
         * @param value FilePathRequest值
         * @throws IOException 编码异常
         */
        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            encodeValue(writer, (FilePathRequest) value);
        }

        /**
         * 编码大小
         * @param value FilePathRequest值
         * @return 编码大小
         */
        @Override
        public int encodedSize(Object value) {
            return encodedSizeOf((FilePathRequest) value);
        }

        /**
         * 解码值
         * @param reader 消息读取器
         * @return FilePathRequest实例
         * @throws IOException 解码异常
         */
        public FilePathRequest decodeValue(ProtoReader reader) throws IOException {
            FilePathBuilder builder = new FilePathBuilder();
            // The token from this first call is passed back after the loop to collect the unknown
            // fields for the builder.
            long token = reader.beginMessage();
            for (int value; (value = reader.nextTag()) != -1; ) {
                // A tag seen twice keeps its last value. Tags other than 1 and 2 go to the default
                // branch.
                switch (value) {
                    case 1:
                        builder.filePath = STRING.decode(reader);
                        break;
                    case 2:
                        builder.needVerify = BOOL.decode(reader);
                        break;
                    default:
                        reader.readUnknownField(value);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Fails through buildMessage if the input lacked file_path or need_verify.
            return builder.buildMessage();
        }

        /**
         * 解码
         * @param reader 消息读取器
         * @return FilePathRequest实例
         * @throws IOException 解码异常
         */
        @Override
        public Object decode(ProtoReader reader) throws IOException {
            return decodeValue(reader);
        }

        /**
         * 去除未知字段后的副本
         * @param value FilePathRequest值
         * @return FilePathRequest实例
         */
        public FilePathRequest redactValue(FilePathRequest value) {
            FilePathRequest.FilePathBuilder builder = value.toBuilder();
            // filePath and needVerify are kept as they are; only unknown fields are dropped.
            builder.clearUnknownFields();
            return builder.buildMessage();
        }

        /**
         * 脱敏
         * @param value FilePathRequest值
         * @return FilePathRequest实例
         */
        @Override
        public Object redact(Object value) {
            return redactValue((FilePathRequest) value);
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
        if (!(other instanceof FilePathRequest)) return false;
        FilePathRequest o = (FilePathRequest) other;
        // The field equals calls assume non-null fields, which buildMessage guarantees.
        return unknownFields().equals(o.unknownFields())
                && filePath.equals(o.filePath)
                && needVerify.equals(o.needVerify);
    }

    /**
     * 计算哈希码
     * 基于所有字段和未知字段计算哈希码，确保相等的对象有相同的哈希码
     * 结果会被缓存，避免重复计算
     * @return 哈希码
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks a hash that is not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call. The fields are final, so the cached value stays valid.
        if (result == 0) {
            result = unknownFields().hashCode() * 37;
            result = SharedHelpers.hashStep(filePath, result, 37) + needVerify.hashCode();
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
        // replace(0, 2, ...) swaps the leading ", " before the first field for the opening text,
        // so the first field has no separator.
        return androidx.appcompat.widget.StringHelpers.builderOf(", file_path=").append(filePath)
                .append(", need_verify=").append(needVerify)
                .replace(0, 2, "FuncParamsX6cbd423519d6718d{").append('}').toString();
    }

    /**
     * 创建新构建器
     * @return Builder实例
     */
    @Override
    public Message.Builder newBuilder() {
        return toBuilder();
    }
}
