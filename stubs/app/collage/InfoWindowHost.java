package app.collage;

/** Stand-in for the AMap lite map SDK's type of the view that shows info windows. */
public interface InfoWindowHost {
}
