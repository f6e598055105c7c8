package app.serialization;

/**
 * Final. Each constructor only passes its message and cause on to SerializationBaseException.
 */
public final class SerializationException extends SerializationBaseException {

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
