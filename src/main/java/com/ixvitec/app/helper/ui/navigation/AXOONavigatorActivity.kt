/*
 * Keeps a stack of pages in step with the fragment back stack, showing one page at a time in the
 * nav_fragments container and optional fragments above it in nav_fragments_over. push, pushAsFirst
 * and pop update the pages Stack at the same moment they schedule the matching fragment
 * transaction, so getTopPage answers before that transaction has run. pushAsFirst clears both
 * stacks and installs a root with no back-stack entry, while push adds one, so when only these
 * methods change them the fragment back stack holds one entry fewer than pages. Subclasses must
 * call super.onCreate first, because the view getters look up views in the layout it sets.
 */
package com.ixvitec.app.helper.ui.navigation

import android.os.Bundle
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.ixvitec.app.helper.R
import com.ixvitec.app.helper.ui.common.XOOToolbar
import com.ixvitec.app.helper.ui.extensions.ViewUtils
import java.util.Stack

abstract class AXOONavigatorActivity: AXOOActivity() {


    /**
     * The fragment currently shown over the pages; only showOver and hideOver change it.
     */
    var overFragment: AFragment? = null
        private set
    /**
     * Mirror of the shown pages with the root at the bottom; getTopPage reads its top.
     */
    private val pages = Stack<APage>()

    val toolbar: XOOToolbar get() = findViewById(R.id.nav_toolbar)
    val fragmentsContainer: ConstraintLayout get() = findViewById(R.id.nav_fragments)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav)
    }


    /**
     * The last fragment held by the fragment manager gets first chance at the event when it is an
     * APage; if it returns true the event stops here, otherwise the activity's default handling
     * runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        (supportFragmentManager.fragments.lastOrNull() as? APage)?.let {
            if (it.onTouchEvent(event)) return true
        }
        return super.onTouchEvent(event)
    }


    fun reloadTop() {
        getTopPage()?.reloadData()
    }


    /**
     * Rebuilds the stack from the page's backPage chain. For page C whose backPage is B, and B's
     * is A, pagesOnTop becomes [B, A], so A is installed as root, then B is pushed, then C; only
     * the last push uses animated.
     */
    fun show(page: APage, animated: Boolean = false) {
        val pagesOnTop = mutableListOf<APage>()
        var upper = page.backPage
        while (upper != null) {
            (upper as APage).let { pagesOnTop.add(it) }
            upper = upper.backPage
        }
        if (pagesOnTop.size > 0) {
            // The oldest back page becomes the root, the others are stacked above it in order
            pushAsFirst(pagesOnTop[pagesOnTop.size - 1], false)
            for (i in pagesOnTop.size - 2 downTo 0) {
                push(pagesOnTop[i], false)
            }
            push(page, animated)
        } else {
            pushAsFirst(page, animated)
        }
    }


    /**
     * Replaces the container content with the page and records a back-stack entry so pop can
     * restore the previous page. The commit is asynchronous, and completion runs right after
     * scheduling it, not after the page is on screen.
     */
    fun push(page: APage, animated: Boolean = true, arguments: Bundle? = null, completion: (() -> Unit)? = null) {
        // Arguments replace any already set on the page, and only when they are not null.
        arguments?.let { page.let { it.arguments = arguments } }
        supportFragmentManager.beginTransaction().run {
            if (!ViewUtils.disableAnimation && animated) {
                setCustomAnimations(
                    R.anim.xoo_slide_in_animation, R.anim.xoo_slide_out_animation,
                    R.anim.xoo_pop_in_animation, R.anim.xoo_pop_out_animation
                )
            }
            replace(fragmentsContainer.id, page)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
        pages.push(page)
        completion?.invoke()
    }


    /**
     * Pops every back-stack entry, then shows the page without a back-stack entry so it stays as
     * the root; an IllegalStateException from the pop is ignored so the replace still runs.
     */
    fun pushAsFirst(page: APage, animated: Boolean = true) {
        try {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {}
        supportFragmentManager.beginTransaction().run {
            if (!ViewUtils.disableAnimation && animated) {
                setCustomAnimations(
                    R.anim.xoo_slide_in_animation, R.anim.xoo_slide_out_animation,
                    R.anim.xoo_pop_in_animation, R.anim.xoo_pop_out_animation
                )
            }
            replace(fragmentsContainer.id, page)
            commitAllowingStateLoss()
        }
        pages.clear()
        pages.push(page)
    }


    /**
     * Installs rootPage without animation, then pushes page above it.
     */
    fun pushAsFirst(page: APage, rootPage: APage, animated: Boolean = true) {
        pushAsFirst(rootPage, false)
        push(page, animated)
    }


    /**
     * Pops synchronously when not animating, so completion can run at once; when animating the pop
     * is queued and completion waits for the next back-stack change, its listener removing itself
     * after one call. pages is popped even if the fragment pop threw, and must not be empty, since
     * Stack.pop throws EmptyStackException then.
     */
    fun pop(animated: Boolean = true, completion: (() -> Unit)? = null) {
        val animation = !ViewUtils.disableAnimation && animated
        try {
            if (!animation) supportFragmentManager.popBackStackImmediate()
            else supportFragmentManager.popBackStack()
        } catch (e: IllegalStateException) {}
        pages.pop()
        completion?.let {
            if (!animation)
                it()
            else
                supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        it()
                        supportFragmentManager.removeOnBackStackChangedListener(this)
                    }
                })
        }
    }


    fun getTopPage(): APage? {
        return if (pages.empty()) null else pages.peek()
    }


    /**
     * Adds the fragment above the pages, first removing any previous over fragment; showing the
     * current one again does nothing. commitNow runs the add before overFragment is set.
     */
    fun showOver(fragment: AFragment) {
        if (overFragment == fragment) return

        overFragment?.let { hideOver(it) }
        supportFragmentManager.beginTransaction().apply {
            add(findViewById<ConstraintLayout>(R.id.nav_fragments_over).id, fragment)
            commitNowAllowingStateLoss()
        }
        overFragment = fragment
    }


    /**
     * Only the fragment currently shown over is removed; any other fragment is ignored.
     */
    fun hideOver(fragment: AFragment) {
        if (overFragment != fragment) return

        supportFragmentManager.beginTransaction().apply {
            remove(overFragment!!)
            commitNowAllowingStateLoss()
        }
        overFragment = null
    }


    /**
     * Detaching and then attaching the same fragment makes it rebuild its view while keeping the
     * instance.
     */
    fun refresh(fragment: AFragment) {
        supportFragmentManager.beginTransaction().apply {
            detach(fragment)
            attach(fragment)
            commitAllowingStateLoss()
        }
    }

}
