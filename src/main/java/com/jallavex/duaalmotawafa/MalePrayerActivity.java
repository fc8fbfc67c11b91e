/*
 * Shows eight pages of Arabic prayer texts in a swipeable pager, each page being a list backed by
 * one of eight static lists filled in onCreate. The pager adapter makes one fragment per page with
 * a 1-based section number. Each fragment's view maps that number in reverse to a list, builds a
 * PrayerAdapter tied to the activity's copy button and stores it in the static prayerAdapters list
 * at the section's index. On a swipe, the page listener looks up the adapter at position plus one
 * and calls clearSelectedPrayers on it, so the lists and adapter slots must exist before the pager
 * gets its adapter.
 */
package com.jallavex.duaalmotawafa;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Hosts the pager and owns the static prayer lists and adapter slots that its fragments read
 * through the class name.
 */
public class MalePrayerActivity extends AppCompatActivity{

    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Static and shared by all pages: each fragment's onCreateView overwrites it, so it holds the
     * most recently built page's list, which need not be the visible one.
     */
    static RecyclerView mRecyclerView;
    /**
     * Replaced together with mRecyclerView on every page view creation.
     */
    static LinearLayoutManager mLayoutManager;

    /**
     * The eight lists are replaced with new objects by prepareData on every onCreate; fragments
     * pick up whichever list object is current when their view is built.
     */
    static ArrayList<PrayerModel> prayers_list1;
    static ArrayList<PrayerModel> prayers_list2;
    static ArrayList<PrayerModel> prayers_list3;
    static ArrayList<PrayerModel> prayers_list4;
    static ArrayList<PrayerModel> prayers_list5;
    static ArrayList<PrayerModel> prayers_list6;
    static ArrayList<PrayerModel> prayers_list7;
    static ArrayList<PrayerModel> prayers_list8;

    private ViewPager mViewPager;
    Button copy_fab;


    /**
     * Indices 1 to 8 hold the adapters of sections 1 to 8 and index 0 stays null; the 9 here is
     * only an initial capacity, while the size comes from the loop in onCreate.
     */
    static ArrayList<PrayerAdapter> prayerAdapters = new ArrayList<>(9);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_male_prayer);

        // Must run before the pager is set up, because fragment views built for the pager read the
        // static lists.
        prepareData();

        // set() in onCreateView only replaces existing entries and would throw for an index past
        // the end, so every slot is filled with null first. The list is static, so an earlier
        // instance's slots are dropped first.
        prayerAdapters.clear();
        for(int i=0; i<9; i++){
            prayerAdapters.add(i,null);
        }

        // Handed to the pager adapter and from there to every fragment and PrayerAdapter.
        copy_fab = findViewById(R.id.fab_male_copy);


        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), copy_fab);

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container_male);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Index 7 is the last of the 8 pages; getItem turns it into section 8, which maps to
        // prayers_list1, so the first list opens first and later lists lie at lower indices. The
        // listener is added afterwards, so this initial selection does not reach onPageSelected.
        mViewPager.setCurrentItem(7);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.v("SWIPED", position+"");
                // Pager positions 0 to 7 become indices 1 to 8, the same numbers onCreateView uses
                // when filling prayerAdapters; for example, swiping to position 6 reaches index 7,
                // the adapter for prayers_list2.
                MalePrayerActivity.prayerAdapters.get(position+1).clearSelectedPrayers();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Inner, not static, so it is tied to this activity instance; it passes the activity's copy
     * button to each new page.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept so getItem can pass it to PlaceholderFragment.newInstance.
         */
        public Button fab;
        public SectionsPagerAdapter(FragmentManager fm, Button fab) {
            super(fm);
            this.fab = fab;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for that position is already held
         * by the FragmentManager; position 0 becomes section 1.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return PlaceholderFragment.newInstance(position + 1, fab);
        }

        @Override
        public int getCount() {
            // Must agree with the section cases 1 to 8 in onCreateView and with the nine slots of
            // prayerAdapters.
            return 8;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 to 2 get a title here; every other position returns null.
            String pageTitle = null;
            switch(position){
                case 0: pageTitle = "SECTION 1";
                    break;
                case 1: pageTitle = "SECTION 2";
                    break;
                case 2: pageTitle = "SECTION 3";
                    break;
            }
            return pageTitle;
        }
    }

    /**
     * Fills the lists in the order they are later shown in reverse; the entry counts are 7, 8, 4,
     * 5, 8, 5, 5 and 2 for lists 1 to 8.
     */
    private void prepareData() {

        prayers_list1 = new ArrayList<>();
        prayers_list2 = new ArrayList<>();
        prayers_list3 = new ArrayList<>();
        prayers_list4 = new ArrayList<>();
        prayers_list5 = new ArrayList<>();
        prayers_list6 = new ArrayList<>();
        prayers_list7 = new ArrayList<>();
        prayers_list8 = new ArrayList<>();

        // Each PrayerModel wraps one prayer string; the order of add calls is the order the rows
        // appear on the page.
        prayers_list1.add(new PrayerModel("يا رحمن يا رحيم يا واسع الغفران اغفر له وارحمه وعافه واعف عنه واكرم نزله ووسع مدخله واغسله بالماء والثلج والبرد ونقه من الذنوب والخطايا كما ينقى الثوب الابيض من الدنس"));
        prayers_list1.add(new PrayerModel("ابدله دارا خيرا من داره واهلا خيرا من اهله وزوجا خيرا من زوجه وادخله الجنة واعذه من عذاب القبر وعذاب النار"));
        prayers_list1.add(new PrayerModel("عامله بما انت اهله ولا تعامله بما هو اهله"));
        prayers_list1.add(new PrayerModel("اجزه عن الاحسان احسانا وعن الاساءة عفوا وغفرانا"));
        prayers_list1.add(new PrayerModel("ان كان محسنا فزد في حسناته وان كان مسيئا فتجاوز عن سيئاته يا رب العالمين"));
        prayers_list1.add(new PrayerModel("ادخله الجنة من غير مناقشة حساب ولا سابقة عذاب"));
        prayers_list1.add(new PrayerModel("آنسه في وحدته وآنسه في وحشته وآنسه في غربته"));

        // Eight entries, shown on section 7.
        prayers_list2.add(new PrayerModel("انزله منزلا مباركا وانت خير المنزلين"));
        prayers_list2.add(new PrayerModel("انزله منازل الصديقين والشهداء والصالحين وحسن أولئك رفيقا"));
        prayers_list2.add(new PrayerModel("اجعل قبره روضه من رياض الجنه ولا تجعله حفره من حفر النار"));
        prayers_list2.add(new PrayerModel("افسح له في قبره مد بصره وافرش له من فراش الجنه"));
        prayers_list2.add(new PrayerModel("اعذه من عذاب القبر وجاف الأرض عن جنبيه"));
        prayers_list2.add(new PrayerModel("املأ قبره بالرضا والنور والفسحة والسرور "));
        prayers_list2.add(new PrayerModel("قه السيئات \" ومن تق السيئات يومئذ فقد رحمته \""));
        prayers_list2.add(new PrayerModel("اغفر له في المهدين واخلفه في عقبه من الغابرين واغفر لنا وله يارب العالمين وافسح له في قبره ونور له فيه"));

        // Four entries, shown on section 6.
        prayers_list3.add(new PrayerModel("انه في ذمتك وحبل جوارك فقه فتنة القبر وعذاب النار. وانت اهل الوفاء والحق فاغفرله وارحمه انك انت الغفور الرحيم"));
        prayers_list3.add(new PrayerModel("ان هذا عبدك وابن عبدك وابن امتك خرج من روح الدنيا وسعتها ومحبوبيها واحبائه فيها الى ظلمة القبر وما هو لاقيه كان يشهد لا إله إلا انت وان محمد عبدك ورسولك وانت اعلم به"));
        prayers_list3.add(new PrayerModel("انه نزل بك وانت خير منزول به واصبح فقيرا الى رحمتك وانت غني عن عذابه اته برحمتك رضاك وقه فتنة القبر وعذابه واته برحمتك الامن من عذابك حتى تبعثه الى جنتك يا أرحم الرحمين"));
        prayers_list3.add(new PrayerModel("انقله من مواطن الدود وضيق اللحود الى جنات الخلود \"في سدر مخضود وطلح منضود وظل ممدود وماء مسكوب وفاكهة كثيرة لا مقطوعة ولا ممنوعة وفرش مرفوعة \""));

        // Five entries, shown on section 5.
        prayers_list4.add(new PrayerModel("ارحمه تحت الأرض واستره يوم العرض ولا تخزه يوم يبعثون \"يوم لا ينفع مال ولا بنون إلا من أتى الله بقلب سليم \""));
        prayers_list4.add(new PrayerModel("يمن كتابه ويسر حسابه وثقل بالحسنات ميزانه وثبت على الصراط اقدامه واسكنه في اعلى الجنات في جوار نبيك ومصطفاك صلى الله عليه وسلم"));
        prayers_list4.add(new PrayerModel("امنه من فزع يوم القيامة ومن هول يوم القيامة واجعل نفسه امنه ومطمئنة ولقنه حجته"));
        prayers_list4.add(new PrayerModel("اجعله في بطن القبر مطمئنا وعند قيام الاشهاد امنا وبجود رضوانك واثقا والى اعلى علو درجاتك سابقا"));
        prayers_list4.add(new PrayerModel("اجعل عن يمينه نورا وعن شماله نورا ومن امامه نورا ومن فوقه نورا حتى تبعثه امنا مطمئنا في نور من نورك"));

        // Eight entries, shown on section 4.
        prayers_list5.add(new PrayerModel("انظر اليه نظرة رضا فإن من تنظر اليه نظرة رضا لا تعذبه ابدا"));
        prayers_list5.add(new PrayerModel("احشره مع المتقين الى الرحمن وفدا"));
        prayers_list5.add(new PrayerModel("احشره في زمرة المقربين وبشره بروح وريحان وجنة نعيم"));
        prayers_list5.add(new PrayerModel("احشره مع أصحاب اليمين واجعل تحيته سلام لك من أصحاب اليمين"));
        prayers_list5.add(new PrayerModel("انه صبر على البلاء فلم يجزع فامنحه درجه الصابرين الذين يوفون اجورهم بغير حساب \"إنما يوفى الصابرون أجرهم بغير حساب\""));
        prayers_list5.add(new PrayerModel("انه كان مصليا لك فثبته على الصراط يوم تزل الاقدام"));
        prayers_list5.add(new PrayerModel("انه كان لك صائما فادخله من باب الريان"));
        prayers_list5.add(new PrayerModel("انه كان لكتابك تاليا فشفع فيه القرأن وارحمه من النيران واجعله يارحمن يترقى في الجنه الى اخر اية قراها واخر حرف تلاه"));


        // Five entries, shown on section 3.
        prayers_list6.add(new PrayerModel("ارزقه بكل حرف من القرآن حلاوة، و بكل كلمة كرامة ،وبكل آية سعادة ، وبكل سورة سلامة ،وبكل جزء جزاء"));
        prayers_list6.add(new PrayerModel("حل روحه محل الأبرار، وتغمده بالرحمة أثناء الليل والنهار، برحمتك يا أرحم الراحمين"));
        prayers_list6.add(new PrayerModel("أوصل ثواب ما قرأناه من القرآن العظيم إليه ، وضاعف رحمتك ورضوانك عليه"));
        prayers_list6.add(new PrayerModel("ارحمنا إذا أتانا اليقين، وعرق منا الجبين، وكثر الأنين والحنين"));
        prayers_list6.add(new PrayerModel("ارحمنا إذا اشتدت السكرات، وتوالت الحسرات، وأطبقت الروعات، وفاضت العبرات، وتكشفت العورات، وتعطلت القوى والقدرات"));

        // Five entries, shown on section 2.
        prayers_list7.add(new PrayerModel("ارحمنا\"إذا بلغت التراقي. وقيل من راق.وظن أنه الفراق. والتفت الساق بالساق. إلى ربك يومئذ المساق\" وتأكدت فجيعة الفراق الأهل والرفاق، وقد حم القضاء، فليس من واق"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا حملنا على الأعناق، وكان إليك يومئذ المساق، وداعا أبديا للدور، و الأسواق، الأقلام، والآوراق، إلى من تذل له الجباه والأعناق"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا ورينا التراب، وغلقت من القبور القبور الأبواب، وانفض الأهل والأحباب، فإذا الوحشة، والوحدة، وهول الحساب"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا فارقنا النعيم، وانقطع النسيم، وقيل ما اغرك بربك الكريم"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا أقمنا للسؤال، وخاننا المقال ولم ينفع جاه، ولا مال، ولا عيال، وقد حال الحال، فليس إلا فضل الكبير المتعال"));

        // Two entries, shown on section 1, the only page that also shows the lastPrayer view.
        prayers_list8.add(new PrayerModel("ارحمنا إذا نسي اسمنا، ودرس رسمنا، و أحاط بنا قسمنا و وسعنا"));
        prayers_list8.add(new PrayerModel("ارحمنا إذا أهملنا، فلم يزرنا زائر، ولم يذكرنا اكر، وما لنا من قوة ولا ناصر، فلا أمل إلا في القاهر القادر، الغافر الساتر، يا من إذا وعد وفى، وإذا توعد عفا، ارحم من هفا وجفا، و شفع فينا الحبيب المصطفى صلى الله عليه و سلم، واجعلنا ممن صفا و وفى، وبالله اكتفى، يا ارحم الراحمين، يا حي يا قيوم، يا بديع السموات والأرض، يا ذا الجلال والإكرام"));
    }
    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        /**
         * Static, so it is set for all instances at once by newInstance, and again from the
         * fragment's own activity in onCreateView, which also runs when a fragment is recreated
         * without that call.
         */
        static Button floatingActionButton;
        /**
         * The framework needs a public no-argument constructor to recreate the fragment from saved
         * state; the section number then comes back from the arguments bundle, not from
         * newInstance.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber, Button copy_fab) {
            // The static field is shared by every page. onCreateView sets it again from the
            // fragment's own activity before a view uses it.
            floatingActionButton = copy_fab;
            // The section number goes into the arguments bundle rather than a field so that it is
            // still there when the fragment is recreated.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_male_prayer, container, false);
            // The cast requires the host activity to be a MalePrayerActivity; reading the button
            // from the live activity covers fragments recreated without newInstance.
            floatingActionButton = ((MalePrayerActivity) getActivity()).copy_fab;

            // Overwrites the shared static field with this page's list view.
            mRecyclerView = rootView.findViewById(R.id.recycler_view);
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            mRecyclerView.setHasFixedSize(true);

            ArrayList<PrayerModel> currentDataSet = new ArrayList<>();
            PrayerAdapter prayerAdapter = null;

            // A new layout manager per page, since a RecyclerView needs its own; the static field
            // keeps only the latest one.
            mLayoutManager = new LinearLayoutManager(container.getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            TextView lastPrayer = rootView.findViewById(R.id.lastPrayer);
            // The font is loaded from the app's assets each time a page view is created and is
            // applied only to the lastPrayer view here.
            Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/arabic_font.ttf");
            lastPrayer.setTypeface(typeFace);

            mRecyclerView.setLayoutManager(mLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                    DividerItemDecoration.VERTICAL);
            // Adds a divider line between rows of this page's list.
            mRecyclerView.addItemDecoration(dividerItemDecoration);

            // pages are shown in reverse order: section 1 holds the last list
            int position = getArguments().getInt(ARG_SECTION_NUMBER);
            // Section n reads prayers_list(9 − n); for example, section 3 uses prayers_list6. Only
            // 1 to 8 occur, because getItem passes position + 1 for 8 positions.
            switch(position){
                case 1:
                    currentDataSet = MalePrayerActivity.prayers_list8;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(), floatingActionButton);
                    // Stored at the section number, the same index onPageSelected looks up as
                    // position + 1; building a page view again replaces that slot with the new
                    // adapter.
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    // Only section 1 sets lastPrayer visible; the other sections leave it as the
                    // layout defines it.
                    lastPrayer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    currentDataSet = MalePrayerActivity.prayers_list7;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(), floatingActionButton);
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    break;
                case 3:
                    currentDataSet = MalePrayerActivity.prayers_list6;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(), floatingActionButton);
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    break;
                case 4:
                    currentDataSet = MalePrayerActivity.prayers_list5;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    break;
                case 5:
                    currentDataSet = MalePrayerActivity.prayers_list4;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    break;
                case 6:
                    currentDataSet = MalePrayerActivity.prayers_list3;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    break;
                case 7:
                    currentDataSet = MalePrayerActivity.prayers_list2;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    break;
                case 8:
                    currentDataSet = MalePrayerActivity.prayers_list1;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    MalePrayerActivity.prayerAdapters.set(position, prayerAdapter);
                    break;
            }
            // If no case had matched, prayerAdapter would still be null here and the list would
            // show no rows.
            mRecyclerView.setAdapter(prayerAdapter);

            return rootView;
        }
    }
}
