// Stand-in for the card protos' Card (the lite build is not on Maven Central): only NestedWidget, which
// Carousel nests, as a lite message with no fields of its own.
package com.google.apps.card.v1;

public final class Card {
  private Card() {}

  public interface NestedWidgetOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

  public static final class NestedWidget extends
      com.google.protobuf.GeneratedMessageLite<NestedWidget, NestedWidget.Builder> implements
      NestedWidgetOrBuilder {
    private NestedWidget() {}

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<NestedWidget, Builder> implements
        NestedWidgetOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new NestedWidget();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          return new DefaultInstanceBasedParser<NestedWidget>(DEFAULT_INSTANCE);
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final NestedWidget DEFAULT_INSTANCE = new NestedWidget();

    static {
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NestedWidget.class, DEFAULT_INSTANCE);
    }
  }
}
