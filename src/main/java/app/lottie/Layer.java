/*
 * Holds an immutable record for one layer of a Lottie composition and turns it into a readable
 * multi-line summary. The constructor stores every value as given. describe looks up ancestors
 * through the owning composition's layerMap, so the parent chain prints only as far as that map
 * holds the parent layers. toString is describe with an empty prefix.
 */
package app.lottie;

import java.util.List;
import java.util.Locale;

public final class Layer {
   public final List shapes;
   public final com.airbnb.lottie.LottieComposition composition;
   public final String name;
   public final long id;
   public final int type;
   /**
    * Id of the parent layer, looked up in composition.layerMap. A lookup that finds nothing ends
    * the parent chain in describe.
    */
   public final long parentId;
   public final String refId;
   public final List masks;
   public final animatable.TransformModel transform;
   public final int width;
   public final int height;
   public final int backgroundColor;
   public final float inFrame;
   public final float outFrame;
   public final float startFrame;
   public final float timeStretch;
   public final animatable.AnimatableTransform animatableTransform;
   public final textprops.TextProperties textProperties;
   public final List effects;
   public final int matteType;
   public final animatable.MatteModel matte;
   public final boolean hidden;
   public final timeremap.TimeRemap timeRemap;
   public final blend.BlendMode blendMode;
   public final int sortIndex;

   public Layer(List shapes, com.airbnb.lottie.LottieComposition composition, String name, long id, int type, long parentId, String refId, List masks, animatable.TransformModel transform, int width, int height, int backgroundColor, float inFrame, float outFrame, float startFrame, float timeStretch, animatable.AnimatableTransform animatableTransform, textprops.TextProperties textProperties, List effects, int matteType, animatable.MatteModel matte, boolean hidden, timeremap.TimeRemap timeRemap, blend.BlendMode blendMode, int sortIndex) {
      this.shapes = shapes;
      this.composition = composition;
      this.name = name;
      this.id = id;
      this.type = type;
      this.parentId = parentId;
      this.refId = refId;
      this.masks = masks;
      this.transform = transform;
      this.width = width;
      this.height = height;
      this.backgroundColor = backgroundColor;
      this.inFrame = inFrame;
      this.outFrame = outFrame;
      this.startFrame = startFrame;
      this.timeStretch = timeStretch;
      this.animatableTransform = animatableTransform;
      this.textProperties = textProperties;
      this.effects = effects;
      this.matteType = matteType;
      this.matte = matte;
      this.hidden = hidden;
      this.timeRemap = timeRemap;
      this.blendMode = blendMode;
      this.sortIndex = sortIndex;
   }

   public final String describe(String prefix) {
      StringBuilder sbBuilder = androidx.compose.foundation.text.input.i1lLLiILI.IiiiiI1li(prefix);
      sbBuilder.append(this.name);
      sbBuilder.append("\n");
      com.airbnb.lottie.LottieComposition composition = this.composition;
      // Example: take layer C whose parentId maps to B, whose parentId maps to A, whose parentId
      // maps to nothing. The output line then reads Parents: B->A.
      Layer parent = (Layer)composition.layerMap.get(this.parentId);
      if (parent != null) {
         sbBuilder.append("\t\tParents: ").append(parent.name);

         parent = (Layer)composition.layerMap.get(parent.parentId);
         while (parent != null) {
            sbBuilder.append("->").append(parent.name);
            parent = (Layer)composition.layerMap.get(parent.parentId);
         }
         // The prefix and newline are appended only after the whole chain. Nothing is written here
         // for a layer without a parent.
         sbBuilder.append(prefix).append("\n");
      }
      if (!this.masks.isEmpty()) {
         sbBuilder.append(prefix).append("\tMasks: ").append(this.masks.size()).append("\n");
      }
      // The background line is printed only when both sizes are non-zero. With width 100, height
      // 50 and color -65536, the formatted part is 100x50 FFFF0000, because %X prints a negative
      // int as unsigned hex. Locale.US fixes the digit style.
      if (this.width != 0 && this.height != 0) {
         sbBuilder.append(prefix).append("\tBackground: ").append(String.format(Locale.US, "%dx%d %X\n", Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(this.backgroundColor)));
      }
      if (!this.shapes.isEmpty()) {
         sbBuilder.append(prefix).append("\tShapes:\n");

         // Each shape is written through its own toString, one per line, indented two tabs past
         // the prefix.
         for (Object shape : this.shapes) {
            sbBuilder.append(prefix).append("\t\t").append(shape).append("\n");
         }
      }

      return sbBuilder.toString();
   }

   public final String toString() {
      return this.describe("");
   }
}
