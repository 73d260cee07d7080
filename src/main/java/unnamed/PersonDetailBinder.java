/*
 * Runnable that fills the person detail screen from a PersonDetail. It binds a header (avatar,
 * name, gender, location, intro, three stat boxes, follow and extra buttons) and a list with a
 * load-more button. Each part is shown or hidden by whether its data is present. A later run with
 * less data therefore hides what an earlier run showed. Click listeners created here receive this
 * binder along with the item they act on.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable
{
	private PersonDetail detail;
	private PersonDetailPageView view;
	final BaseActivity activity;

	public PersonDetailBinder(PersonDetailPageView v,PersonDetail d,BaseActivity ac)
	{
		view = v;
		detail=d;
		activity=ac;
		
	}
	public final void run()
	{
		// A null detail changes nothing, so the screen keeps what it showed before.
		if (detail == null)
		{// 没有

			return;
		}
		// detail.header is read without a check, so a detail needs a header even when its info is
		// null.
		PersonInfo info=detail.header.info;
		if(info!=null)
		{
			PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
			if(info!=null)
			{
				// Empty strings hide a field; equals is called on these strings, so they must be
				// non-null.
				if(!info.avatarUrl.equals(""))
				{//设置图片
					PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
					// The avatar size is 64 dp in pixels, e.g. 128 px at density 2. The same size
					// goes into the image URL and to the loader for both width and height.
					int defaultthum=DisplayUtil.dip2px(activity, 64);
					PersonDetailPageView.getActivity(view).resourceLoader.loadImage(activity, 
							ApiClient.getImageUrl(activity, info.avatarUrl, defaultthum,defaultthum), 
							PersonDetailPageView.getAvatarView(view), 
							PersonDetailPageView.getActivity(view).iconBitmap, 
							defaultthum, 
							defaultthum,
							null,
							0);
				}
				else
				{
					PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
				}
				if(!info.name.equals(""))
				{
					PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
					PersonDetailPageView.getNameView(view).setText(info.name);
				}
				else
				{
					PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
				}
				
				//用户性别
				if(info.male)
				{
					PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.weibo_user_male);
				}
				else
				{
					PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.weibo_user_female);
				}
				if(!info.location.equals(""))
				{
					PersonDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
					PersonDetailPageView.getLocationView(view).setText(info.location);
				}
				else
				{
					PersonDetailPageView.getLocationView(view).setVisibility(View.GONE);
				}
				if(!info.intro.equals(""))
				{
					PersonDetailPageView.getIntroView(view).setVisibility(View.VISIBLE);
					PersonDetailPageView.getIntroView(view).setText(info.intro);
				}
				else
				{
					PersonDetailPageView.getIntroView(view).setVisibility(View.GONE);
				}
				// Each stat box gets a third of the screen width less 10 px, using integer
				// division, e.g. 1080 / 3 - 10 = 350.
				PersonDetailPageView.getFirstStatLayout(view).getLayoutParams().width=PersonDetailPageView.getScreenWidth(view)/3-10;
				PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width=PersonDetailPageView.getScreenWidth(view)/3-10;
				PersonDetailPageView.getThirdStatLayout(view).getLayoutParams().width=PersonDetailPageView.getScreenWidth(view)/3-10;
				// Concatenating with an empty string turns the value into text whatever its type.
				PersonDetailPageView.getFirstStatValueView(view).setText(info.firstStat.value+"");
				PersonDetailPageView.getFirstStatLabelView(view).setText(info.firstStat.label);
				PersonDetailPageView.getSecondStatValueView(view).setText(info.secondStat.value+"");
				PersonDetailPageView.getSecondStatLabelView(view).setText(info.secondStat.label);
				PersonDetailPageView.getThirdStatValueView(view).setText(info.thirdStat.value+"");
				PersonDetailPageView.getThirdStatLabelView(view).setText(info.thirdStat.label);
				// Each stat box gets its own click listener, built with this binder and info.
				PersonDetailPageView.getFirstStatLayout(view).setOnClickListener(new FirstStatClickListener(this,info));
				PersonDetailPageView.getSecondStatLayout(view).setOnClickListener(new SecondStatClickListener(this,info));
				PersonDetailPageView.getThirdStatLayout(view).setOnClickListener(new ThirdStatClickListener(this,info));
			}
			ActionButton followb=detail.header.followButton;
			if(followb!=null)
			{//关注
				PersonDetailPageView.getFollowButton(view).setVisibility(View.VISIBLE);
				PersonDetailPageView.getFollowButton(view).setText(followb.text);
				// active picks the filled style with white text; otherwise the other style with
				// the detail_person_other colour.
				if(followb.active)
				{
					PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_button_follow);
					PersonDetailPageView.getFollowButton(view).setTextColor(Color.WHITE);
				}
				else
				{
					PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_button_letter);
					PersonDetailPageView.getFollowButton(view).setTextColor(view.getResources().getColor(R.color.detail_person_other));
				}
				PersonDetailPageView.getFollowButton(view).setOnClickListener(new FollowClickListener(this,followb));
			}
			else
			{
				PersonDetailPageView.getFollowButton(view).setVisibility(View.GONE);
			}
			ActionButton lb=detail.header.extraButton;
			if(lb!=null)
			{
				PersonDetailPageView.getExtraButton(view).setVisibility(View.VISIBLE);
				// An inactive extra button stays visible but disabled, and its text and listener
				// keep whatever an earlier run set.
				if(lb.active)
				{//可用
					PersonDetailPageView.getExtraButton(view).setEnabled(true);
					PersonDetailPageView.getExtraButton(view).setText(lb.text);
					PersonDetailPageView.getExtraButton(view).setOnClickListener(new ExtraButtonClickListener(this,lb));
				}
				else
				{
					PersonDetailPageView.getExtraButton(view).setEnabled(false);
				}
			}
			else
			{
				PersonDetailPageView.getExtraButton(view).setVisibility(View.GONE);
			}
		}
		else
		{
			PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
		}
		//微博列表
		PersonList pl=detail.list;
		if(pl!=null)
		{
			PersonDetailPageView.getListView(view).setVisibility(View.VISIBLE);
			// A new adapter on each run replaces any earlier list contents.
			PersonWeiboAdapter adapter=new PersonWeiboAdapter(view,activity,pl.items);
			PersonDetailPageView.getListView(view).setAdapter(adapter);
			// A nextPage shows the more button, whose listener gets the whole list.
			if(pl.nextPage!=null)
			{//加载更多
				PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
				PersonDetailPageView.getMoreButton(view).setOnClickListener(new PersonListMoreClickListener(view,pl));
			}
			else
			{
				PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
			}
		}
		else
		{
			PersonDetailPageView.getListView(view).setVisibility(View.GONE);
			PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
		}
	}

}
