/*
 * View binding for the NRIC scanner screen layout. Every inflate path ends in bind, which casts
 * the root to ConstraintLayout and looks up fourteen child views by id in a fixed order: buttons,
 * labels, an image, the rectangle overlay, two camera preview surfaces, guidelines and the
 * toolbar. All of them are stored in final fields. The first missing view stops the chain with a
 * NullPointerException naming its resource. The root view fills both the private root field
 * returned by getRoot and the public rootLayoutCopy field.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.card.payment.camera.LensEnginePreview;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay.RectangleOverlayView;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class NricScannerBinding implements ViewBinding {
   /**
    * Same object as rootLayoutCopy; it is exposed only through getRoot.
    */
   private final ConstraintLayout rootLayout;
   public final AppCompatButton btnCapture;
   public final ImageButton btnNavBack;
   public final AppCompatButton btnNavTips;
   public final ImageView imgCreditFasspay;
   public final TextView lblTextscannerHeader;
   public final TextView lblTextscannerInstruction;
   public final ConstraintLayout rootLayoutCopy;
   public final RectangleOverlayView overlayView;
   public final ImageView scannerPreviewImageView;
   public final LensEnginePreview textScannerLensEnginePreview;
   public final PreviewView textScannerPreviewView;
   public final Guideline guideBottom;
   public final Guideline guideTop;
   public final Toolbar toolbar;
   public final ConstraintLayout toolbarLayout;

   private NricScannerBinding(ConstraintLayout rootLayout, AppCompatButton btnCapture, ImageButton btnNavBack, AppCompatButton btnNavTips, ImageView imgCreditFasspay, TextView lblTextscannerHeader, TextView lblTextscannerInstruction, ConstraintLayout rootLayoutCopy, RectangleOverlayView overlayView, ImageView scannerPreviewImageView, LensEnginePreview textScannerLensEnginePreview, PreviewView textScannerPreviewView, Guideline guideBottom, Guideline guideTop, Toolbar toolbar, ConstraintLayout toolbarLayout) {
      super();
      this.rootLayout = rootLayout;
      this.btnCapture = btnCapture;
      this.btnNavBack = btnNavBack;
      this.btnNavTips = btnNavTips;
      this.imgCreditFasspay = imgCreditFasspay;
      this.lblTextscannerHeader = lblTextscannerHeader;
      this.lblTextscannerInstruction = lblTextscannerInstruction;
      this.rootLayoutCopy = rootLayoutCopy;
      this.overlayView = overlayView;
      this.scannerPreviewImageView = scannerPreviewImageView;
      this.textScannerLensEnginePreview = textScannerLensEnginePreview;
      this.textScannerPreviewView = textScannerPreviewView;
      this.guideBottom = guideBottom;
      this.guideTop = guideTop;
      this.toolbar = toolbar;
      this.toolbarLayout = toolbarLayout;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * Inflates with no parent and without attaching. The layout's root layout_ attributes therefore
    * have no parent from which to build LayoutParams.
    */
   public static NricScannerBinding inflate(LayoutInflater inflater) {
      try {
         return inflate(inflater, null, false);
      } catch (WalletViewBindException e) {
         return null;
      }
   }

   /**
    * Always inflates with attach false and adds the view by hand afterwards. When a parent is
    * given, its LayoutParams apply to the root. The parent must be non-null if attachToParent is
    * true, or addView throws NullPointerException.
    */
   public static NricScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.ss_activity_wallet_sdk_nric_scanner, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Lookups run in the order below, and id always holds the id of the lookup being tested. When
    * one returns null, the nested ifs fall through to the throw with that id. For example, if
    * btn_nav_tips is absent, btnCapture and btnNavBack were found, id is R.id.btn_nav_tips, and
    * the message ends with that resource name.
    */
   public static NricScannerBinding bind(View view) {
      try {
         int id = R.id.btn_capture;
         AppCompatButton btnCapture = (AppCompatButton) ViewBindings.findChildViewById(view, id);
         if (btnCapture != null) {
            id = R.id.btn_nav_back;
            ImageButton btnNavBack = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btnNavBack != null) {
               id = R.id.btn_nav_tips;
               AppCompatButton btnNavTips = (AppCompatButton) ViewBindings.findChildViewById(view, id);
               if (btnNavTips != null) {
                  id = R.id.img_credit_fasspay;
                  ImageView imgCreditFasspay = (ImageView) ViewBindings.findChildViewById(view, id);
                  if (imgCreditFasspay != null) {
                     id = R.id.lbl_textscanner_header;
                     TextView lblTextscannerHeader = (TextView) ViewBindings.findChildViewById(view, id);
                     if (lblTextscannerHeader != null) {
                        id = R.id.lbl_textscanner_instruction;
                        TextView lblTextscannerInstruction = (TextView) ViewBindings.findChildViewById(view, id);
                        if (lblTextscannerInstruction != null) {
                           // The bound view itself is cast here, not looked up. A root that is not
                           // a ConstraintLayout throws ClassCastException at this point, after the
                           // first six lookups have succeeded.
                           ConstraintLayout rootLayoutCopy = (ConstraintLayout) view;
                           id = R.id.overlay_view;
                           RectangleOverlayView overlayView = (RectangleOverlayView) ViewBindings.findChildViewById(view, id);
                           if (overlayView != null) {
                              id = R.id.scanner_preview_image_view;
                              ImageView scannerPreviewImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                              if (scannerPreviewImageView != null) {
                                 id = R.id.text_scanner_lens_engine_preview;
                                 LensEnginePreview lensEnginePreview = (LensEnginePreview) ViewBindings.findChildViewById(view, id);
                                 if (lensEnginePreview != null) {
                                    id = R.id.text_scanner_preview_view;
                                    PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, id);
                                    if (previewView != null) {
                                       id = R.id.textscanner_guide_bottom;
                                       Guideline guideBottom = (Guideline) ViewBindings.findChildViewById(view, id);
                                       if (guideBottom != null) {
                                          id = R.id.textscanner_guide_top;
                                          Guideline guideTop = (Guideline) ViewBindings.findChildViewById(view, id);
                                          if (guideTop != null) {
                                             id = R.id.textscanner_toolbar;
                                             Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                             if (toolbar != null) {
                                                id = R.id.textscanner_toolbar_layout;
                                                ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (toolbarLayout != null) {
                                                   // The view is cast again for the private root field,
                                                   // so the two root fields hold the same object.
                                                   return new NricScannerBinding((ConstraintLayout) view, btnCapture, btnNavBack, btnNavTips, imgCreditFasspay, lblTextscannerHeader, lblTextscannerInstruction, rootLayoutCopy, overlayView, scannerPreviewImageView, lensEnginePreview, previewView, guideBottom, guideTop, toolbar, toolbarLayout);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reached only when some lookup returned null. The message joins a prefix from
         // StringDecoder with the full resource name of the missing id.
         String resourceName = view.getResources().getResourceName(id);
         // This NullPointerException is not a WalletViewBindException, so the handler below does
         // not catch it. It reaches callers of bind and of both inflate methods.
         throw new NullPointerException(StringDecoder.copyValueOf("", 126).concat(resourceName));
      } catch (WalletViewBindException e) {
         return null;
      }
   }
}
