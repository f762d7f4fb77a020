package listeners

/** The crop screen's listener: receives the cut-out bitmap of a CropRequest. */
interface OpenCloseListener : crop.CropCallback
