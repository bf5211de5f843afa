package oracle.sysman.assistants.common.util.ctree;

import java.awt.Container;
import java.awt.Image;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.PaintContext;

/**
 * Paints a checkbox image chosen from the selected and partial state of a CompTreeObject.
 */
public class CheckPainterExt extends MultiImagePainter
{
  private static int NOT_SELECTED = 0;
  private static int SELECTED = 1;
  private static int PARTIAL_SELECTED = 2;
  private static int NOT_SELECTED_SUB = 3;
  private static int SELECTED_SUB = 4;
  private static int PARTIAL_SELECTED_SUB = 5;
  private static int NUM_STATES = 6;

  private static final String CHECK_0 = "images/check0.gif";
  private static final String CHECK_1 = "images/check1.gif";
  private static final String CHECK_2 = "images/check2.gif";
  private static final String CHECK_3 = "images/check3.gif";
  private static final String CHECK_4= "images/check4.gif";
  private static final String CHECK_5= "images/check5.gif";

  /**
   * The order must match the index constants: entry i is drawn for state i.
   */
  private static String[] IMG_ID = {
      CHECK_0,
      CHECK_1,
      CHECK_2,
      CHECK_3,
      CHECK_4,
      CHECK_5
  };

  /** Creates a check box painter
  params Container; not used
  */
  public CheckPainterExt(Container c)
  {
    Image[] images = new Image[NUM_STATES];
    for (int i = 0; i < NUM_STATES; i++)
    {
      // The path is resolved against the runtime class, so a subclass looks it up in its own
      // package.
      images[i] = ImageUtils.getImageResource(this.getClass(), IMG_ID[i]);
    }
    setImages(images);
  }

  /**
  * Returns the image index for a PaintContext. 0 is returned if not selected <BR>
  * 1 if selected, and 2 if partially selected <BR>
  * @param context The context used to determine the index
  * @return The image index
  */
  protected int getImgIndex(PaintContext context)
  {
    Object data = getData(context);

    if (data == null)
    {
      return NOT_SELECTED;
    }

    // The value stays -1 when the data is not a CompTreeObject, and the range check below turns
    // that into NOT_SELECTED.
    int imgIndex = -1;

    if(data instanceof CompTreeObject)
    {
      CompTreeObject uiData = (CompTreeObject)data;
      // Selected wins over partial when both flags are set.
      if(uiData.isSelected())
        imgIndex = SELECTED;
      else if(uiData.isPartialSelected())
        imgIndex = PARTIAL_SELECTED;
      else
        imgIndex = NOT_SELECTED;
    }

    if ((imgIndex < 0) || (imgIndex >= NUM_STATES))
    {
      imgIndex = NOT_SELECTED;
    }

    return imgIndex;
  }
}
