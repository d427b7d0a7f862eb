/*
 * Turns JSON into Retrofit request bodies and turns response bodies into typed objects. Outgoing
 * values are written as UTF-8 JSON through the Gson adapter for their declared type. Incoming text
 * is first passed through CryptoUtils.decrypt. It is then parsed once as BaseModel to check the
 * status code, and parsed again into the type the call asked for. Only construct it through create
 * with a non-null Gson; the same instance is shared by both converters it returns.
 */
package com.ralbenex.batterymanager.net.factory;

import android.util.Log;

import crypto.CryptoUtils;

import com.ralbenex.batterymanager.bean.BaseModel;
import com.ralbenex.batterymanager.net.exception.ResultException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DsGsonConverterFactory extends Converter.Factory {

  private final Gson gson;

  private DsGsonConverterFactory(Gson gson) {
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  public static DsGsonConverterFactory create(Gson gson) {
    return new DsGsonConverterFactory(gson);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                         Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // The adapter is looked up once per declared parameter type and given to the request
    // converter. The response side keeps the raw Type instead, because it parses the text twice.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    return new GsonResponseBodyConverter<>(gson, type);
  }


  public static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
      this.gson = gson;
      this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      // string() reads the whole body and consumes it, so the text is kept in result and reused
      // for both parses below.
      String result = value.string();
      try {
        // If decryption throws, the exception is only printed and result keeps the raw body text,
        // which is then parsed as is.
        result = CryptoUtils.decrypt(result);
        Log.e("okhttp", "=====解密后数据  " + result);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
      Log.e("-------------------", result);
      BaseModel httpResult = gson.fromJson(result, BaseModel.class);
      int code = httpResult.code;
      Log.e("-------"," " + httpResult.toString());
      // Only codes 0 and 1035 pass, and the same text is then parsed into the requested type. Any
      // other code, for example 500, becomes a ResultException that carries the body's msg and
      // that code.
      if (code == 0 || code == 1035) {
        return gson.fromJson(result, type);
      } else {
        throw new ResultException(httpResult.msg, code);
      }
    }
  }

  public static final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private Charset UTF_8 = StandardCharsets.UTF_8;
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
      Buffer buffer = new Buffer();
      // JSON goes through a UTF-8 writer into an in-memory okio Buffer. Closing the JsonWriter
      // flushes the writer, so the buffer holds the complete document before its bytes become the
      // request body.
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      jsonWriter.close();
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
  }
}
