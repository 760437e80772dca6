/*
 * Payment image page for fragment_test_payment_4_image. setupViews connects the bottom image to
 * PaymentImageNextListener, which opens PaymentBottomFragment through showDialog, and connects the
 * tvClose view to PaymentImageCloseListener. The fragment also holds parallel per-drawing tables:
 * drawable ids, labels, three text sets and source notes.
 */
package com.cylezo.android.htptest;

import android.view.View;
import android.widget.ImageView;

public class PaymentImageFragment extends BaseFragment {
    private ImageView bottomButton;
    /**
     * Entries run house, tree, woman, man, the same order as drawingLabels. Keep every parallel
     * array at four entries in that order.
     */
    private int[] imageResIds={R.drawable.test_activity_imgv_house,R.drawable.test_activity_imgv_tree,
            R.drawable.test_activity_imgv_woman,R.drawable.test_activity_imgv_man
    };
    /**
     * Index i of this array, lifeTexts and relationTexts belongs to the drawing at index i of
     * imageResIds. The first entry is joined from two literals.
     */
    private String [] personalityTexts={"감수성, 여성성, 환경과 수줍은 접근, 의식을 수반한 죄의식, 긍정적 상호작용, " +
            " 상호작용에 있어서 환영, 안전성",
            "당신은 감수성이 높으며 부드럽고 여성적인 성향을 가지고 있습니다. 또한 가정을 따뜻한 곳으로 느끼고  정서가 안정",
            "집 그림은 피검자가 성장하여 온 가정생활을 나타내며 자신의 가정생활과 가족관계를 어떻게 인지하며, 그것에 대해 어",
            "강한 자아강도, 자기확대욕구, 외부의 영향을 여과할 수 있음, 자신을 보호, 외부 자극에 영향을 받음, 활동성"

    };
    private String [] lifeTexts={"당신은 감성적이며 정서가 안정되고 조화로운 상태에 있는 것으로 보여집니다. 그리고 자아 강도가 강해서 외부로부터의",
            "나무 그림은 땅에서부터 하늘까지 성장하고 움직이려하는 인생의 열망을 반영 합니다. 따라서 정신과 자기 확장의 은유",
            "여성성, 아름다움 추구, 자율과 독립에 대한 갈등, 경직성, 긴장감, 성적인 접근에 대한 자신을 보호, 외부 문제",
            "당신은 여성적이며 아름다움에 대한 관심이 많은 것으로 보여 집니다. 현재 독립과 자율에 대한 갈등이 있으며 정신적"
    };
    private String [] relationTexts={"사람그림은 집, 나무 그림보다 자기상을 잘 나타냅니다. 사람 그림은 자기의 현실상이나 이상적인 상을 나타내며 자기",
            "자율, 독립성, 안정성, 어머니에게 의존, 현실성, 목표의식, 인내력, 활동성, 자존심 물질이나 애정의 결여, 남",
            "당신은 현실에 잘 적응하고 있으며 정서가 안정되어 있는 것으로 보여 집니다. 또한 당신이 정한 목표를 인내력을 가",
            "사람그림은 집, 나무 그림보다 자기상을 잘 나타냅니다. 사람 그림은 자기의 현실상이나 이상적인 상을 나타내며 자기"
    };
    /**
     * Short captions, one per drawing position, in the same index order as the tables above.
     */
    private String [] drawingLabels={"집그림", "나무그림", "사람(여자상)", "사람(남자상)"};
    /**
     * Index 2 holds an empty string rather than being removed, so the other notes stay at their
     * drawing's index.
     */
    private String [] sourceNotes={"  (김동연, 공마리아, 최외선, 2002 재인용:1-4)",
            "  (김동연, 공마리아, 최외선, 2002 재인용:1-5)",
            "",
            "  (김동연, 공마리아, 최외선, 2002 재인용:1-6)"
    };
    /**
     * Leaves the passed config untouched, so this page adds no navigation settings of its own.
     */
    @Override
    protected void configure(PageNavConfig config) {
        //do nothing
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_payment_4_image;
    }

    @Override
    protected void setupViews() {
        // The bottom control is cast to ImageView. The close control is kept as a plain View
        // because only its click is needed.
        bottomButton = (ImageView) activity.findViewById(R.id.ibtn_payment_4_bottom);
        bottomButton.setOnClickListener(new PaymentImageNextListener(this));
        View closeButton = activity.findViewById(R.id.tvClose);
        closeButton.setOnClickListener(new PaymentImageCloseListener(this));
    }

}
