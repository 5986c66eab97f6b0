/*
 * Inflates invite_friend_referral_item, checks three child ids in a fixed order, and keeps the
 * card root, the invite button and the referral container as final fields. The first id
 * ViewFinder.find returns null for is named in a NullPointerException; otherwise the root is cast
 * to CardView. inflate never attaches the root, so the parent is used only for the inflated root's
 * layout parameters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class InviteFriendReferralItemBinding implements Binding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final LinearLayout referralContainer;

  public InviteFriendReferralItemBinding(@NonNull CardView cardView,
      @NonNull Button inviteButton, @NonNull LinearLayout referralContainer) {
    this.cardView = cardView;
    this.inviteButton = inviteButton;
    this.referralContainer = referralContainer;
  }

  @NonNull
  public static InviteFriendReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.invite_friend_referral_item, parent, false);
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // The ids are checked as btnInvite, referralContainer, tvTitle, and the block stops at the
      // first miss, so that miss is the only one reported.
      id = R.id.btnInvite;
      Button inviteButton = ViewFinder.find(R.id.btnInvite, root);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.referralContainer;
      LinearLayout referralContainer = ViewFinder.find(R.id.referralContainer, root);
      if (referralContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.find(R.id.tvTitle, root);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CardView.
      return new InviteFriendReferralItemBinding((CardView) root, inviteButton, referralContainer);
    }
    // id holds the last id tried, for example R.id.referralContainer when that lookup failed, and
    // getResourceName turns it into the message text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
