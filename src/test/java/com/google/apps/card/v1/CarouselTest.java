/*
 * Round-trips a two-card carousel through its protocol buffer bytes and checks that each card's
 * widget and footer counts survive parsing.
 */
package com.google.apps.card.v1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CarouselTest {
    @Test public void cardsOfWidgetsSurviveTheWire() throws Exception {
        // Empty widgets still count as list entries, so the checks below compare counts per card.
        Card.NestedWidget widget = Card.NestedWidget.newBuilder().build();
        Carousel carousel = Carousel.newBuilder()
                .addCarouselCards(Carousel.CarouselCard.newBuilder().addWidgets(widget).addWidgets(widget).addFooterWidgets(widget))
                .addCarouselCards(Carousel.CarouselCard.newBuilder().addFooterWidgets(widget))
                .build();
        byte[] wire = carousel.toByteArray();
        // A protobuf field key is (field number << 3) | wire type. The test expects the first
        // carousel card as field 4 with length-delimited type 2, which gives 34.
        assertEquals((4 << 3) | 2, wire[0]);
        Carousel parsed = Carousel.parseFrom(wire);
        assertEquals(carousel, parsed);
        assertEquals(2, parsed.getCarouselCards(0).getWidgetsCount());
        assertEquals(1, parsed.getCarouselCards(0).getFooterWidgetsCount());
        assertEquals(0, parsed.getCarouselCards(1).getWidgetsCount());
        assertEquals(1, parsed.getCarouselCards(1).getFooterWidgetsCount());
    }
}
