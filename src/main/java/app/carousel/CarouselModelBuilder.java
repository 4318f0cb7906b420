package app.carousel;

import com.airbnb.epoxy.Carousel;
import java.util.List;

/** Builder steps for a carousel of models; each returns the builder, so calls can be chained. */
public interface CarouselModelBuilder {
    /**
     * Raw List: element types are not checked at compile time.
     */
    CarouselModelBuilder setModels(List list);
    CarouselModelBuilder setPadding(Carousel.Padding padding);
    CarouselModelBuilder setNumViewsToShowOnScreenDefault();
    CarouselModelBuilder enableFixedSize();
}
