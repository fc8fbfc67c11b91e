/*
 * Shows eight lists of Arabic prayer texts as swipeable pages in a ViewPager, each page holding
 * one RecyclerView. onCreate first fills eight static lists and resets the static prayerAdapters
 * slots. It then gives the pager a SectionsPagerAdapter that builds one PlaceholderFragment per
 * page, with section number = page position + 1. Each fragment's onCreateView picks a list by that
 * number in reverse order, wraps it in a PrayerAdapter tied to the shared copy button, and stores
 * the adapter in the slot for its section. When a page is selected, the activity clears the
 * selection held by that page's adapter, so the lists and slots must exist before any fragment
 * builds its view.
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

public class FemalePrayerActivity extends AppCompatActivity {
    /**
     * Copy button shared by every page; fragments read it back through the activity instance and
     * hand it to each PrayerAdapter.
     */
    Button copy_fab;
    ViewPager mViewPager;
    /**
     * Static so the static nested fragment can read them without a reference to the activity;
     * prepareData replaces all eight on every onCreate, and prayers_listN is shown by section 9 −
     * N.
     */
    static ArrayList<PrayerModel> prayers_list1;
    static ArrayList<PrayerModel> prayers_list2;
    static ArrayList<PrayerModel> prayers_list3;
    static ArrayList<PrayerModel> prayers_list4;
    static ArrayList<PrayerModel> prayers_list5;
    static ArrayList<PrayerModel> prayers_list6;
    static ArrayList<PrayerModel> prayers_list7;
    static  ArrayList<PrayerModel> prayers_list8;
    /**
     * Static and overwritten by each fragment's onCreateView, so after several pages are built it
     * points at the last one built; it is only relied on inside that single call.
     */
    static RecyclerView mRecyclerView;
    static LinearLayoutManager mLayoutManager;
    /**
     * Indexed by section number 1..8, which is page position + 1; the constructor argument 9 is
     * only a capacity, and the list stays empty until onCreate adds the null slots.
     */
    static ArrayList<PrayerAdapter> prayerAdapters = new ArrayList<PrayerAdapter>(9);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_female_prayer);
        // Must run before the pager adapter is set, because fragments read the static lists when
        // they create their views.
        prepareData();
        // Fills slots 0..8 with null so that set(section, adapter) in the fragments has an index
        // to replace. Slot 0 stays null because section numbers start at 1. The list is static,
        // so an earlier instance's slots are dropped first.
        prayerAdapters.clear();
        for(int i=0 ; i<9 ; i++)
            prayerAdapters.add(i,null);
        // Looked up before the pager adapter is built, because both the adapter and each
        // fragment's onCreateView take this same button.
        copy_fab = findViewById(R.id.fab_female_copy);
        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
       final SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),copy_fab);

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container_female);
        // Fragment views are created after this point, and each writes into prayerAdapters, so the
        // slots filled above must already exist or set() would throw IndexOutOfBoundsException.
        mViewPager.setAdapter(sectionsPagerAdapter);

        // Opens on the last page: position 7 is section 8, which shows prayers_list1, so the first
        // list appears first and lower positions lead to later lists.
        mViewPager.setCurrentItem(7);



        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.v("SWIPED",position+"");
                // Page position p is stored in slot p + 1; for example, selecting page 7 clears
                // the selection of section 8's adapter, the one over prayers_list1.
                prayerAdapters.get(position+1).clearSelectedPrayers();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Builds fresh lists on every call, so a recreated activity replaces rather than appends to
     * the static data. The lists hold 7, 8, 4, 5, 8, 5, 5 and 2 entries for lists 1 to 8, and each
     * entry wraps one text in a PrayerModel.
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
        prayers_list1.add(new PrayerModel("يا رحمن يا رحيم يا واسع الغفران اغفر لها وارحمها وعافها واعف عنها واكرم نزلها ووسع مدخلها واغسلها بالماء والثلج والبرد ونقها من الذنوب والخطايا كما ينقى الثوب الابيض من الدنس"));
        prayers_list1.add(new PrayerModel("ابدلها دارا خيرا من دارها واهلا خيرا من اهلها وزوجا خيرا من زوجها وادخلها الجنة واعذها من عذاب القبر وعذاب النار"));
        prayers_list1.add(new PrayerModel("عاملها بما انت اهله ولا تعاملها بما هو اهلها"));
        prayers_list1.add(new PrayerModel("اجزها عن الاحسان احسانا وعن الاساءة عفوا وغفرانا"));
        prayers_list1.add(new PrayerModel("ان كانت محسنة فزد في حسناتها وان كانت مسيئة فتجاوز عن سيئاتها يا رب العالمين"));
        prayers_list1.add(new PrayerModel("ادخلها الجنة من غير مناقشة حساب ولا سابقة عذاب"));
        prayers_list1.add(new PrayerModel("آنسها في وحدتها وآنسها في وحشتها وآنسها في غربتها"));
        prayers_list2.add(new PrayerModel("انزلها منزلا مباركا وانت خير المنزلين"));
        prayers_list2.add(new PrayerModel("انزلها منازل الصديقين والشهداء والصالحين وحسن أولئك رفيقا"));
        prayers_list2.add(new PrayerModel("اجعل قبرها روضه من رياض الجنه ولا تجعله حفره من حفر النار"));
        prayers_list2.add(new PrayerModel("افسح لها في قبرها مد بصرها وافرش لها من فراش الجنه"));
        prayers_list2.add(new PrayerModel("اعذها من عذاب القبر وجاف الأرض عن جنبيها"));
        prayers_list2.add(new PrayerModel("املأ قبرها بالرضا والنور والفسحة والسرور "));
        prayers_list2.add(new PrayerModel("قها السيئات \" ومن تق السيئات يومئذ فقد رحمته \""));
        prayers_list2.add(new PrayerModel("اغفر لها في المهدين واخلفها في عقبه من الغابرين واغفر لنا ولها يارب العالمين وافسح لها في قبرها ونور لها فيه"));
        prayers_list3.add(new PrayerModel("انها في ذمتك وحبل جوارك فقها فتنة القبر وعذاب النار. وانت اهل الوفاء والحق فاغفرلها وارحمها انك انت الغفور الرحيم"));
        prayers_list3.add(new PrayerModel("ان هذه عبدتك وابنت عبدك وابنت امتك خرجت من روح الدنيا وسعتها ومحبوبيها واحبائها فيها الى ظلمة القبر وما هي لاقيه كانت تشهد لا إله إلا انت وان محمد عبدك ورسولك وانت اعلم بها"));
        prayers_list3.add(new PrayerModel("انها نزلت بك وانت خير منزول به واصبحت فقيرا الى رحمتك وانت غني عن عذابها اتها برحمتك رضاك وقها فتنة القبر وعذابه واتها برحمتك الامن من عذابك حتى تبعثها الى جنتك يا أرحم الرحمين"));
        prayers_list3.add(new PrayerModel("انقلها من مواطن الدود وضيق اللحود الى جنات الخلود \"في سدر مخضود وطلح منضود وظل ممدود وماء مسكوب وفاكهة كثيرة لا مقطوعة ولا ممنوعة وفرش مرفوعة \""));
        prayers_list4.add(new PrayerModel("ارحمها تحت الأرض واسترها يوم العرض ولا تخزها يوم يبعثون \"يوم لا ينفع مال ولا بنون إلا من أتى الله بقلب سليم \""));
        prayers_list4.add(new PrayerModel("يمن كتابها ويسر حسابها وثقل بالحسنات ميزانها وثبت على الصراط اقدامها واسكنها في اعلى الجنات في جوار نبيك ومصطفاك صلى الله عليه وسلم"));
        prayers_list4.add(new PrayerModel("امنها من فزع يوم القيامة ومن هول يوم القيامة واجعل نفسها امنه ومطمئنة ولقنها حجته"));
        prayers_list4.add(new PrayerModel("اجعلها في بطن القبر مطمئنة وعند قيام الاشهاد امنة وبجود رضوانك واثقة والى اعلى علو درجاتك سابقة"));
        prayers_list4.add(new PrayerModel("اجعل عن يمينها نورا وعن شمالها نورا ومن امامها نورا ومن فوقها نورا حتى تبعثها امنة مطمئنة في نور من نورك"));
        prayers_list5.add(new PrayerModel("انظر اليها نظرة رضا فإن من تنظر اليه نظرة رضا لا تعذبه ابدا"));
        prayers_list5.add(new PrayerModel("احشرها مع المتقين الى الرحمن وفدا"));
        prayers_list5.add(new PrayerModel("احشرها في زمرة المقربين وبشرها بروح وريحان وجنة نعيم"));
        prayers_list5.add(new PrayerModel("احشرها مع أصحاب اليمين واجعل تحيتها سلام لك من أصحاب اليمين"));
        prayers_list5.add(new PrayerModel("انها صبرت على البلاء فلم تجزع فامنحها درجه الصابرين الذين يوفون اجورهم بغير حساب \"إنما يوفى الصابرون أجرهم بغير حساب\""));
        prayers_list5.add(new PrayerModel("انها كانت مصلية لك فثبتها على الصراط يوم تزل الاقدام"));
        prayers_list5.add(new PrayerModel("انها كانت لك صائمة فادخلها من باب الريان"));
        prayers_list5.add(new PrayerModel("انها كانت لكتابك تالية فشفع فيها القرأن وارحمها من النيران واجعلها يارحمن تترقى في الجنه الى اخر اية قراتها واخر حرف تلته"));
        prayers_list6.add(new PrayerModel("ارزقها بكل حرف من القرآن حلاوة، و بكل كلمة كرامة ،وبكل آية سعادة ، وبكل سورة سلامة ،وبكل جزء جزاء"));
        prayers_list6.add(new PrayerModel("حل روحها محل الأبرار، وتغمدها بالرحمة أثناء الليل والنهار، برحمتك يا أرحم الراحمين"));
        prayers_list6.add(new PrayerModel("أوصل ثواب ما قرأناه من القرآن العظيم إليها ، وضاعف رحمتك ورضوانك عليها"));
        prayers_list6.add(new PrayerModel("ارحمنا إذا أتانا اليقين، وعرق منا الجبين، وكثر الأنين والحنين"));
        prayers_list6.add(new PrayerModel("ارحمنا إذا اشتدت السكرات، وتوالت الحسرات، وأطبقت الروعات، وفاضت العبرات، وتكشفت العورات، وتعطلت القوى والقدرات"));
        prayers_list7.add(new PrayerModel("ارحمنا\"إذا بلغت التراقي. وقيل من راق.وظن أنه الفراق. والتفت الساق بالساق. إلى ربك يومئذ المساق\" وتأكدت فجيعة الفراق الأهل والرفاق، وقد حم القضاء، فليس من واق"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا حملنا على الأعناق، وكان إليك يومئذ المساق، وداعا أبديا للدور، و الأسواق، الأقلام، والآوراق، إلى من تذل له الجباه والأعناق"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا ورينا التراب، وغلقت من القبور القبور الأبواب، وانفض الأهل والأحباب، فإذا الوحشة، والوحدة، وهول الحساب"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا فارقنا النعيم، وانقطع النسيم، وقيل ما اغرك بربك الكريم"));
        prayers_list7.add(new PrayerModel("أرحمنا إذا أقمنا للسؤال، وخاننا المقال ولم ينفع جاه، ولا مال، ولا عيال، وقد حال الحال، فليس إلا فضل الكبير المتعال"));
        prayers_list8.add(new PrayerModel("ارحمنا إذا نسي اسمنا، ودرس رسمنا، و أحاط بنا قسمنا و وسعنا"));
        prayers_list8.add(new PrayerModel("ارحمنا إذا أهملنا، فلم يزرنا زائر، ولم يذكرنا اكر، وما لنا من قوة ولا ناصر، فلا أمل إلا في القاهر القادر، الغافر الساتر، يا من إذا وعد وفى، وإذا توعد عفا، ارحم من هفا وجفا، و شفع فينا الحبيب المصطفى صلى الله عليه و سلم، واجعلنا ممن صفا و وفى، وبالله اكتفى، يا ارحم الراحمين، يا حي يا قيوم، يا بديع السموات والأرض، يا ذا الجلال والإكرام"));

    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * Static, so it holds the button given by the most recent newInstance or onCreateView
         * call, which all fragments then share.
         */
        static Button floatingActionButton;
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Empty public constructor kept so the framework can recreate the fragment, which then
         * gets its section number back from the saved arguments bundle.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber, Button fab) {
            // The button is kept in a static field. onCreateView sets it again from the
            // fragment's own activity, as a recreated fragment skips this call.
            floatingActionButton = fab;
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflates the layout named for the male screen; it must contain the recycler_view and
            // lastPrayer ids used below.
            View rootView = inflater.inflate(R.layout.fragment_male_prayer, container, false);
            floatingActionButton = ((FemalePrayerActivity) getActivity()).copy_fab;
            mRecyclerView = rootView.findViewById(R.id.recycler_view);
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            mRecyclerView.setHasFixedSize(true);
            ArrayList<PrayerModel> currentDataSet = new ArrayList<PrayerModel>();
            PrayerAdapter prayerAdapter = null;
            // Takes its context from container, so this relies on being called with the pager as
            // parent rather than with a null container.
            mLayoutManager = new LinearLayoutManager(container.getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            final TextView lastPrayer = rootView.findViewById(R.id.lastPrayer);
            // Loads the font from the app's assets each time a page view is built; the file must
            // be present at this asset path.
            lastPrayer.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/arabic_font.ttf"));
            mRecyclerView.setLayoutManager(mLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                    DividerItemDecoration.VERTICAL);
            mRecyclerView.addItemDecoration(dividerItemDecoration);
            // The section number comes from the bundle set in newInstance, in the range 1..8
            // because getItem adds 1 to positions 0..7.
            int position = getArguments().getInt(ARG_SECTION_NUMBER);
            // Sections map to lists in reverse, section n showing prayers_list(9 − n): section 1
            // shows list 8 and section 8 shows list 1.
            switch (position){
                case 1:
                    currentDataSet= prayers_list8;
                     prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    // Replaces the slot each time this section's view is rebuilt, so the slot
                    // holds the adapter of the latest view for that section, which onPageSelected
                    // then uses.
                    prayerAdapters.set(position,prayerAdapter);
                    // Only section 1, the page showing prayers_list8, sets lastPrayer visible; the
                    // other sections leave it as the layout defines.
                    lastPrayer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    currentDataSet = prayers_list7;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    prayerAdapters.set(position,prayerAdapter);
                    break;
                case 3:
                    currentDataSet = prayers_list6;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    prayerAdapters.set(position,prayerAdapter);
                    break;
                case 4:
                    currentDataSet = prayers_list5;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    prayerAdapters.set(position,prayerAdapter);
                    break;
                case 5:
                    currentDataSet = prayers_list4;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    prayerAdapters.set(position,prayerAdapter);
                    break;
                case 6:
                    currentDataSet = prayers_list3;
                    prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                    prayerAdapters.set(position,prayerAdapter);
                    break;
                    case 7:
                        currentDataSet = prayers_list2;
                        prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                        prayerAdapters.set(position,prayerAdapter);
                        break;
                    case 8:
                        currentDataSet = prayers_list1;
                        prayerAdapter = new PrayerAdapter(currentDataSet, getActivity().getApplicationContext(),floatingActionButton);
                        prayerAdapters.set(position,prayerAdapter);
                        break;
                // A number outside 1..8 leaves prayerAdapter null and its slot untouched, so the
                // list gets no adapter and shows nothing.
                default:
                    break;

            }

            // The adapter chosen in the switch is attached here, or null in the default case.
            mRecyclerView.setAdapter(prayerAdapter);
            return rootView;
        }
    }

    /**
     * Inner, non-static class, so it can only be built from an activity instance; it passes the
     * same button to every fragment it creates.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
       public Button fab;
        
        public SectionsPagerAdapter(FragmentManager fm,Button fab) {
            super(fm);
            this.fab = fab;
            
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return PlaceholderFragment.newInstance(position + 1,fab);
        }

        @Override
        public int getCount() {
            // Must stay in step with the eight lists and the slots 1..8 in prayerAdapters; a ninth
            // page would make onPageSelected read index 9, beyond the slots filled in onCreate.
            return 8;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 to 2 get a label; every other position falls through and returns
            // null.
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
            }
            return null;
        }
    }


}
