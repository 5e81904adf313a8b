// Stand-in for the card protos' CarouselOrBuilder (the lite build is not on Maven Central): what Carousel reads.
package com.google.apps.card.v1;

public interface CarouselOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  java.util.List<com.google.apps.card.v1.Carousel.CarouselCard> getCarouselCardsList();
  com.google.apps.card.v1.Carousel.CarouselCard getCarouselCards(int index);
  int getCarouselCardsCount();
}
