/*
 * Shows the end-of-round card inside a fragment, where the number passed in picks the win look (1)
 * or one of two lose looks (2 and 3), each with its own Lottie animation, card background and
 * sound. On a lose card, tapping the hint image offers to spend 5 coins read from DBSplash. On OK
 * the new total is handed to a fresh instance of whichever levels activity the context is, and the
 * correct image is loaded from correctiamage. The two buttons then open the activity classes held
 * in o and v and clear the task.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;

public class MyFFragment extends Fragment {
    public static LottieAnimationView animationView1;
    /**
     * Holds the activity class opened by button b; it is cast to Class<?> at the click, so any
     * other object fails there with a ClassCastException.
     */
    public Object o;
    public Context context;
    public static LottieAnimationView animationView2;
    public static MediaPlayer mediaPlayer;
    /**
     * Holds the activity class opened by backtolevels, cast to Class<?> the same way as o.
     */
    public Object v;
    ImageView imageView8;
    /**
     * Drawable resource id shown in imageView12 for every number.
     */
    public int image;
    /**
     * Chooses the card: 1 is the win look, 2 and 3 the lose looks with the coin hint; any other
     * value keeps only the image and the default sound.
     */
    public int number ;
    /**
     * Passed to Picasso's load, so it must be a path or URL string Picasso accepts; it is shown
     * only after coins are paid.
     */
    public String correctiamage ;
    /**
     * Arguments go into fields only, not into the arguments Bundle, so a fragment rebuilt through
     * the empty constructor has number 0 and null o, v and correctiamage.
     */
    public MyFFragment (Context context,int image,int number,String correctiamage, Object o, Object v){
        this.context = context;
        this.o = o;
        this.v = v;
        this.image = image ;
        this.number = number ;
        this.correctiamage= correctiamage;
    }
    /**
     * Android calls this public no-argument constructor when it recreates the fragment; every
     * field keeps its default.
     */
    public MyFFragment(){
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.youwin, container, false);
        Button b = view.findViewById(R.id.button14);
        Button backtolevels = view.findViewById(R.id.button13);
        animationView2 = view.findViewById(R.id.lottieAnimationView);
        // mediaPlayer and the animation views are static, so the latest fragment's player replaces
        // any earlier one. The branches below replace this player again for numbers 1 to 3. The
        // host activity is used, since a fragment that Android recreates has no context field.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.winsoundeffect);
        ImageView imageView = view.findViewById(R.id.imageView12);
        final ImageView imageView5 = view.findViewById(R.id.imageView5);
         imageView8 = view.findViewById(R.id.imageView8);
        ConstraintLayout cc  = view.findViewById(R.id.constraintLayout14);
        ConstraintLayout ccc  = view.findViewById(R.id.conscons);
        // With looping off the animation plays once, so onAnimationStart below fires once per
        // play.
        animationView2.loop(false) ;
        imageView.setImageResource(image);
        if (number == 1) {
            animationView2.setAnimation("trophy.json");
            animationView2.playAnimation();
            cc.setBackgroundResource(R.drawable.card);
            ccc.setBackgroundResource(R.drawable.card);
            mediaPlayer = MediaPlayer.create(context, R.raw.winsoundeffect);

        }
        if (number==2) {
            animationView2.setAnimation("plim.json");
            animationView2.playAnimation();
            cc.setBackgroundResource(R.drawable.card4);
            ccc.setBackgroundResource(R.drawable.card4);
            mediaPlayer = MediaPlayer.create(context, R.raw.wrongg);
            backtolevels.setBackgroundResource(R.drawable.againbuttom);
            // One builder serves every tap on this view; each tap sets the message and both
            // buttons again before show.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);

          imageView8.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  String message = getResources().getString(R.string.kasmm) ;
                  builder.setMessage(message);
                      builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog, int which) {
                              // Example: a balance of 12 passes, y becomes 7 and is stored; a
                              // balance of 4 fails, only the toast shows and the image stays
                              // hidden.
                              if( DBSplash.getInstance(context).getcciio()>=5){
                                  int y =  DBSplash.getInstance(context).getcciio();
                                  y=y-5;
                                  // The new balance goes through SetCoins on a new instance of the
                                  // levels activity whose type matches the context.
                                  if (context instanceof For_levels){
                                      new For_levels().SetCoins(y);
                                  }else if (context instanceof For_Levels_2) {
                                      new For_Levels_2().SetCoins(y);
                                  }else if (context instanceof For_level3) {
                                      new For_level3().SetCoins(y);
                                  }
                              // Revealing comes after the deduction, and disabling imageView8
                              // stops the same hint being bought twice on this view.
                              Picasso.with(context).load(correctiamage).into(imageView5);
                              b.setEnabled(true);
                                  b.setEnabled(true);
                              imageView8.setEnabled(false);
                              }else{
                                  Toast.makeText(context, "you dont have coins", Toast.LENGTH_SHORT).show();;
                              }

                          }
                      });
                      builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                          }
                      });

                      builder.show();




              }
          });
        }
        // Same lose card and coin hint as number 2; only the branch value differs.
        if (number==3) {
            animationView2.setAnimation("plim.json");
            animationView2.playAnimation();
            cc.setBackgroundResource(R.drawable.card4);
            ccc.setBackgroundResource(R.drawable.card4);
            mediaPlayer = MediaPlayer.create(context, R.raw.wrongg);
            backtolevels.setBackgroundResource(R.drawable.againbuttom);
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);

            imageView8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String message = getResources().getString(R.string.kasmm) ;
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if( DBSplash.getInstance(context).getcciio()>=5){
                                int y =  DBSplash.getInstance(context).getcciio();
                                y=y-5;
                                if (context instanceof For_levels){
                                    new For_levels().SetCoins(y);
                                }else if (context instanceof For_Levels_2) {
                                    new For_Levels_2().SetCoins(y);
                                }else if (context instanceof For_level3) {
                                    new For_level3().SetCoins(y);
                                }
                                Picasso.with(context).load(correctiamage).into(imageView5);
                                b.setEnabled(true);
                                imageView8.setEnabled(false);
                                b.setEnabled(true);
                            }else{
                                Toast.makeText(context, "you don't have coins", Toast.LENGTH_SHORT).show();;
                            }

                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                }
            });
        }

        // If the animation is already running here, the sound starts at once; otherwise the
        // listener below starts it. Numbers 1 and 2 start the player; for number 3 neither this
        // check nor the listener does.
        if (animationView2.isAnimating()) {
            if (number == 1 ) {
                mediaPlayer.start();

            }
            if (number == 2) {
                mediaPlayer.start();

            }
        }
        animationView2.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (number == 1 ) {
                    mediaPlayer.start();
                }
                if (number == 2) {
                    mediaPlayer.start();
                }


            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK empties the current task, so Back does not return
        // to this card.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the context field, so this works only for a fragment built with the full
                // constructor.
                Intent mainIntent = new Intent(context, (Class<?>) o);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
            }
        });
        backtolevels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // v is the field, the stage grid's class; the clicked view is the parameter view.
                Intent mainIntent = new Intent(context, (Class<?>) v);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
            }
        });
        return view;
    }

}
