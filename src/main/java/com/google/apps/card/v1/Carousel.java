package com.google.apps.card.v1;

/**
 * <pre>
 * A carousel is a collection of [Cards][Card] that is scrollable by users.
 * </pre>
 *
 * Protobuf type {@code google.apps.card.v1.Carousel}
 */
public final class Carousel extends
    com.google.protobuf.GeneratedMessageLite<
        Carousel, Carousel.Builder> implements
    CarouselOrBuilder {
  private Carousel() {
    carouselCards_ = emptyProtobufList();
  }
  public interface CarouselCardOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    java.util.List<com.google.apps.card.v1.Card.NestedWidget> 
        getWidgetsList();
    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    com.google.apps.card.v1.Card.NestedWidget getWidgets(int index);
    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    int getWidgetsCount();

    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    java.util.List<com.google.apps.card.v1.Card.NestedWidget> 
        getFooterWidgetsList();
    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    com.google.apps.card.v1.Card.NestedWidget getFooterWidgets(int index);
    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    int getFooterWidgetsCount();
  }
  /**
   * <pre>
   * A `CarouselCard` is widgets rendered in a card that a user can scroll to
   * within a carousel.
   * </pre>
   *
   * Protobuf type {@code google.apps.card.v1.Carousel.CarouselCard}
   */
  public static final class CarouselCard extends
      com.google.protobuf.GeneratedMessageLite<
          CarouselCard, CarouselCard.Builder> implements
      CarouselCardOrBuilder {
    private CarouselCard() {
      widgets_ = emptyProtobufList();
      footerWidgets_ = emptyProtobufList();
    }
    public static final int WIDGETS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.google.apps.card.v1.Card.NestedWidget> widgets_;
    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.apps.card.v1.Card.NestedWidget> getWidgetsList() {
      return widgets_;
    }
    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    public java.util.List<? extends com.google.apps.card.v1.Card.NestedWidgetOrBuilder> 
        getWidgetsOrBuilderList() {
      return widgets_;
    }
    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    @java.lang.Override
    public int getWidgetsCount() {
      return widgets_.size();
    }
    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    @java.lang.Override
    public com.google.apps.card.v1.Card.NestedWidget getWidgets(int index) {
      return widgets_.get(index);
    }
    /**
     * <pre>
     * Widgets shown at the top of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget widgets = 1;</code>
     */
    public com.google.apps.card.v1.Card.NestedWidgetOrBuilder getWidgetsOrBuilder(
        int index) {
      return widgets_.get(index);
    }
    private void ensureWidgetsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.google.apps.card.v1.Card.NestedWidget> tmp = widgets_;
      if (!tmp.isModifiable()) {
        widgets_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setWidgets(
        int index, com.google.apps.card.v1.Card.NestedWidget value) {
      value.getClass();
  ensureWidgetsIsMutable();
      widgets_.set(index, value);
    }
    private void addWidgets(com.google.apps.card.v1.Card.NestedWidget value) {
      value.getClass();
  ensureWidgetsIsMutable();
      widgets_.add(value);
    }
    private void addWidgets(
        int index, com.google.apps.card.v1.Card.NestedWidget value) {
      value.getClass();
  ensureWidgetsIsMutable();
      widgets_.add(index, value);
    }
    private void addAllWidgets(
        java.lang.Iterable<? extends com.google.apps.card.v1.Card.NestedWidget> values) {
      ensureWidgetsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, widgets_);
    }
    private void clearWidgets() {
      widgets_ = emptyProtobufList();
    }
    private void removeWidgets(int index) {
      ensureWidgetsIsMutable();
      widgets_.remove(index);
    }

    public static final int FOOTER_WIDGETS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<com.google.apps.card.v1.Card.NestedWidget> footerWidgets_;
    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.apps.card.v1.Card.NestedWidget> getFooterWidgetsList() {
      return footerWidgets_;
    }
    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    public java.util.List<? extends com.google.apps.card.v1.Card.NestedWidgetOrBuilder> 
        getFooterWidgetsOrBuilderList() {
      return footerWidgets_;
    }
    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    @java.lang.Override
    public int getFooterWidgetsCount() {
      return footerWidgets_.size();
    }
    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    @java.lang.Override
    public com.google.apps.card.v1.Card.NestedWidget getFooterWidgets(int index) {
      return footerWidgets_.get(index);
    }
    /**
     * <pre>
     * Widgets shown at the bottom of this [CarouselCard][].
     * </pre>
     *
     * <code>repeated NestedWidget footer_widgets = 2;</code>
     */
    public com.google.apps.card.v1.Card.NestedWidgetOrBuilder getFooterWidgetsOrBuilder(
        int index) {
      return footerWidgets_.get(index);
    }
    private void ensureFooterWidgetsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.google.apps.card.v1.Card.NestedWidget> tmp = footerWidgets_;
      if (!tmp.isModifiable()) {
        footerWidgets_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setFooterWidgets(
        int index, com.google.apps.card.v1.Card.NestedWidget value) {
      value.getClass();
  ensureFooterWidgetsIsMutable();
      footerWidgets_.set(index, value);
    }
    private void addFooterWidgets(com.google.apps.card.v1.Card.NestedWidget value) {
      value.getClass();
  ensureFooterWidgetsIsMutable();
      footerWidgets_.add(value);
    }
    private void addFooterWidgets(
        int index, com.google.apps.card.v1.Card.NestedWidget value) {
      value.getClass();
  ensureFooterWidgetsIsMutable();
      footerWidgets_.add(index, value);
    }
    private void addAllFooterWidgets(
        java.lang.Iterable<? extends com.google.apps.card.v1.Card.NestedWidget> values) {
      ensureFooterWidgetsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, footerWidgets_);
    }
    private void clearFooterWidgets() {
      footerWidgets_ = emptyProtobufList();
    }
    private void removeFooterWidgets(int index) {
      ensureFooterWidgetsIsMutable();
      footerWidgets_.remove(index);
    }

    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.google.apps.card.v1.Carousel.CarouselCard parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.google.apps.card.v1.Carousel.CarouselCard prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * A `CarouselCard` is widgets rendered in a card that a user can scroll to
     * within a carousel.
     * </pre>
     *
     * Protobuf type {@code google.apps.card.v1.Carousel.CarouselCard}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.apps.card.v1.Carousel.CarouselCard, Builder> implements
        com.google.apps.card.v1.Carousel.CarouselCardOrBuilder {
      // Construct using com.google.apps.card.v1.Carousel.CarouselCard.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      @java.lang.Override
      public java.util.List<com.google.apps.card.v1.Card.NestedWidget> getWidgetsList() {
        return java.util.Collections.unmodifiableList(
            instance.getWidgetsList());
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      @java.lang.Override
      public int getWidgetsCount() {
        return instance.getWidgetsCount();
      }/**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      @java.lang.Override
      public com.google.apps.card.v1.Card.NestedWidget getWidgets(int index) {
        return instance.getWidgets(index);
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder setWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget value) {
        copyOnWrite();
        instance.setWidgets(index, value);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder setWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget.Builder builderForValue) {
        copyOnWrite();
        instance.setWidgets(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder addWidgets(com.google.apps.card.v1.Card.NestedWidget value) {
        copyOnWrite();
        instance.addWidgets(value);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder addWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget value) {
        copyOnWrite();
        instance.addWidgets(index, value);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder addWidgets(
          com.google.apps.card.v1.Card.NestedWidget.Builder builderForValue) {
        copyOnWrite();
        instance.addWidgets(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder addWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget.Builder builderForValue) {
        copyOnWrite();
        instance.addWidgets(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder addAllWidgets(
          java.lang.Iterable<? extends com.google.apps.card.v1.Card.NestedWidget> values) {
        copyOnWrite();
        instance.addAllWidgets(values);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder clearWidgets() {
        copyOnWrite();
        instance.clearWidgets();
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the top of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget widgets = 1;</code>
       */
      public Builder removeWidgets(int index) {
        copyOnWrite();
        instance.removeWidgets(index);
        return this;
      }


      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      @java.lang.Override
      public java.util.List<com.google.apps.card.v1.Card.NestedWidget> getFooterWidgetsList() {
        return java.util.Collections.unmodifiableList(
            instance.getFooterWidgetsList());
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      @java.lang.Override
      public int getFooterWidgetsCount() {
        return instance.getFooterWidgetsCount();
      }/**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      @java.lang.Override
      public com.google.apps.card.v1.Card.NestedWidget getFooterWidgets(int index) {
        return instance.getFooterWidgets(index);
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder setFooterWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget value) {
        copyOnWrite();
        instance.setFooterWidgets(index, value);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder setFooterWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget.Builder builderForValue) {
        copyOnWrite();
        instance.setFooterWidgets(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder addFooterWidgets(com.google.apps.card.v1.Card.NestedWidget value) {
        copyOnWrite();
        instance.addFooterWidgets(value);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder addFooterWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget value) {
        copyOnWrite();
        instance.addFooterWidgets(index, value);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder addFooterWidgets(
          com.google.apps.card.v1.Card.NestedWidget.Builder builderForValue) {
        copyOnWrite();
        instance.addFooterWidgets(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder addFooterWidgets(
          int index, com.google.apps.card.v1.Card.NestedWidget.Builder builderForValue) {
        copyOnWrite();
        instance.addFooterWidgets(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder addAllFooterWidgets(
          java.lang.Iterable<? extends com.google.apps.card.v1.Card.NestedWidget> values) {
        copyOnWrite();
        instance.addAllFooterWidgets(values);
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder clearFooterWidgets() {
        copyOnWrite();
        instance.clearFooterWidgets();
        return this;
      }
      /**
       * <pre>
       * Widgets shown at the bottom of this [CarouselCard][].
       * </pre>
       *
       * <code>repeated NestedWidget footer_widgets = 2;</code>
       */
      public Builder removeFooterWidgets(int index) {
        copyOnWrite();
        instance.removeFooterWidgets(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.google.apps.card.v1.Carousel.CarouselCard();
        }
        case NEW_BUILDER: {
          return new com.google.apps.card.v1.Carousel.CarouselCard.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "widgets_",
              com.google.apps.card.v1.Card.NestedWidget.class,
              "footerWidgets_",
              com.google.apps.card.v1.Card.NestedWidget.class,
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.google.apps.card.v1.Carousel.CarouselCard> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.apps.card.v1.Carousel.CarouselCard.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.google.apps.card.v1.Carousel.CarouselCard>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      }
      throw null;
    }


    private static final com.google.apps.card.v1.Carousel.CarouselCard DEFAULT_INSTANCE;

    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      CarouselCard defaultInstance = new CarouselCard();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CarouselCard.class, defaultInstance);
    }

    public static com.google.apps.card.v1.Carousel.CarouselCard getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CarouselCard> PARSER;

    public static com.google.protobuf.Parser<CarouselCard> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static final int CAROUSEL_CARDS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<com.google.apps.card.v1.Carousel.CarouselCard> carouselCards_;
  /**
   * <pre>
   * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
   * carousel.
   * </pre>
   *
   * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
   */
  @java.lang.Override
  public java.util.List<com.google.apps.card.v1.Carousel.CarouselCard> getCarouselCardsList() {
    return carouselCards_;
  }
  /**
   * <pre>
   * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
   * carousel.
   * </pre>
   *
   * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
   */
  public java.util.List<? extends com.google.apps.card.v1.Carousel.CarouselCardOrBuilder> 
      getCarouselCardsOrBuilderList() {
    return carouselCards_;
  }
  /**
   * <pre>
   * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
   * carousel.
   * </pre>
   *
   * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
   */
  @java.lang.Override
  public int getCarouselCardsCount() {
    return carouselCards_.size();
  }
  /**
   * <pre>
   * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
   * carousel.
   * </pre>
   *
   * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
   */
  @java.lang.Override
  public com.google.apps.card.v1.Carousel.CarouselCard getCarouselCards(int index) {
    return carouselCards_.get(index);
  }
  /**
   * <pre>
   * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
   * carousel.
   * </pre>
   *
   * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
   */
  public com.google.apps.card.v1.Carousel.CarouselCardOrBuilder getCarouselCardsOrBuilder(
      int index) {
    return carouselCards_.get(index);
  }
  private void ensureCarouselCardsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.apps.card.v1.Carousel.CarouselCard> tmp = carouselCards_;
    if (!tmp.isModifiable()) {
      carouselCards_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setCarouselCards(
      int index, com.google.apps.card.v1.Carousel.CarouselCard value) {
    value.getClass();
  ensureCarouselCardsIsMutable();
    carouselCards_.set(index, value);
  }
  private void addCarouselCards(com.google.apps.card.v1.Carousel.CarouselCard value) {
    value.getClass();
  ensureCarouselCardsIsMutable();
    carouselCards_.add(value);
  }
  private void addCarouselCards(
      int index, com.google.apps.card.v1.Carousel.CarouselCard value) {
    value.getClass();
  ensureCarouselCardsIsMutable();
    carouselCards_.add(index, value);
  }
  private void addAllCarouselCards(
      java.lang.Iterable<? extends com.google.apps.card.v1.Carousel.CarouselCard> values) {
    ensureCarouselCardsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, carouselCards_);
  }
  private void clearCarouselCards() {
    carouselCards_ = emptyProtobufList();
  }
  private void removeCarouselCards(int index) {
    ensureCarouselCardsIsMutable();
    carouselCards_.remove(index);
  }

  public static com.google.apps.card.v1.Carousel parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.apps.card.v1.Carousel parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.apps.card.v1.Carousel parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.apps.card.v1.Carousel parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.google.apps.card.v1.Carousel prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * A carousel is a collection of [Cards][Card] that is scrollable by users.
   * </pre>
   *
   * Protobuf type {@code google.apps.card.v1.Carousel}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.apps.card.v1.Carousel, Builder> implements
      com.google.apps.card.v1.CarouselOrBuilder {
    // Construct using com.google.apps.card.v1.Carousel.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    @java.lang.Override
    public java.util.List<com.google.apps.card.v1.Carousel.CarouselCard> getCarouselCardsList() {
      return java.util.Collections.unmodifiableList(
          instance.getCarouselCardsList());
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    @java.lang.Override
    public int getCarouselCardsCount() {
      return instance.getCarouselCardsCount();
    }/**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    @java.lang.Override
    public com.google.apps.card.v1.Carousel.CarouselCard getCarouselCards(int index) {
      return instance.getCarouselCards(index);
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder setCarouselCards(
        int index, com.google.apps.card.v1.Carousel.CarouselCard value) {
      copyOnWrite();
      instance.setCarouselCards(index, value);
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder setCarouselCards(
        int index, com.google.apps.card.v1.Carousel.CarouselCard.Builder builderForValue) {
      copyOnWrite();
      instance.setCarouselCards(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder addCarouselCards(com.google.apps.card.v1.Carousel.CarouselCard value) {
      copyOnWrite();
      instance.addCarouselCards(value);
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder addCarouselCards(
        int index, com.google.apps.card.v1.Carousel.CarouselCard value) {
      copyOnWrite();
      instance.addCarouselCards(index, value);
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder addCarouselCards(
        com.google.apps.card.v1.Carousel.CarouselCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCarouselCards(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder addCarouselCards(
        int index, com.google.apps.card.v1.Carousel.CarouselCard.Builder builderForValue) {
      copyOnWrite();
      instance.addCarouselCards(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder addAllCarouselCards(
        java.lang.Iterable<? extends com.google.apps.card.v1.Carousel.CarouselCard> values) {
      copyOnWrite();
      instance.addAllCarouselCards(values);
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder clearCarouselCards() {
      copyOnWrite();
      instance.clearCarouselCards();
      return this;
    }
    /**
     * <pre>
     * A list of [cards][google.apps.card.v1.Carousel.CarouselCard] in the
     * carousel.
     * </pre>
     *
     * <code>repeated .google.apps.card.v1.Carousel.CarouselCard carousel_cards = 4;</code>
     */
    public Builder removeCarouselCards(int index) {
      copyOnWrite();
      instance.removeCarouselCards(index);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.apps.card.v1.Carousel();
      }
      case NEW_BUILDER: {
        return new com.google.apps.card.v1.Carousel.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "carouselCards_",
            com.google.apps.card.v1.Carousel.CarouselCard.class,
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0004\u0004\u0001\u0000\u0001\u0000\u0004\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.apps.card.v1.Carousel> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.apps.card.v1.Carousel.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.apps.card.v1.Carousel>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
    }
    }
    throw null;
  }


  private static final com.google.apps.card.v1.Carousel DEFAULT_INSTANCE;

  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    Carousel defaultInstance = new Carousel();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Carousel.class, defaultInstance);
  }

  public static com.google.apps.card.v1.Carousel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Carousel> PARSER;

  public static com.google.protobuf.Parser<Carousel> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
