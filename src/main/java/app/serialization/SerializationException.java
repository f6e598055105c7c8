package app.serialization;

import com.google.gson.JsonParseException;

/**
 * Final. Each constructor only passes its message and cause on to JsonParseException.
 */
public final class SerializationException extends JsonParseException {

  public SerializationException(String detailMessage) {
    super(detailMessage);
  }

  public SerializationException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  public SerializationException(Throwable throwable) {
    super(throwable);
  }
}
