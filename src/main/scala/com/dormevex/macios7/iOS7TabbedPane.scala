package com.dormevex.macios7

import java.awt.BorderLayout
import java.awt.CardLayout
import java.awt.Color
import java.awt.Dimension
import java.awt.FlowLayout
import java.awt.Font
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing._

object iOS7TabbedPaneDriver extends App {

    // Schedule a job for the event dispatch thread:
    // creating and showing this application's GUI.
    javax.swing.SwingUtilities.invokeLater(new Runnable() {
      def run() {
        
        val tp = new iOS7TabbedPane
        
        // create some components to add to the tabbed pane
        val redPanel = new JPanel
        redPanel.setBackground(Color.RED)
        redPanel.setPreferredSize(new Dimension(400,300))

        val whitePanel = new JPanel
        whitePanel.setBackground(Color.WHITE)
        whitePanel.setPreferredSize(new Dimension(400,300))

        val orangePanel = new JPanel
        orangePanel.setBackground(Color.ORANGE)
        orangePanel.setPreferredSize(new Dimension(400,300))

        // some configuration
        tp.fontSize = 18
        // Font size and tab dimensions are read only when a tab is added, so they must be set
        // before the addComponent calls to take effect.
        tp.tabWidth = 180
        tp.tabHeight = 50
        tp.addComponent(redPanel, "Red")
        tp.addComponent(whitePanel, "White")
        tp.addComponent(orangePanel, "Orange")
        
        // set the active tab
        tp.setActiveTab("Red")
        
        val frame = new JFrame
        frame.add(tp)
        frame.pack()
        frame.setLocationRelativeTo(null)
        frame.setVisible(true)
        frame.transferFocus()
        
      }
    })
  
}

/**
 * The label's text equals cardName, and that text is the key for both the CardLayout and
 * getModelByName.
 */
case class iOS7TabbedPaneModel(component: JComponent, cardName: String, label: JLabel)

/**
 * 
 * Takes JComponents and turns them into a tabbed pane, 
 * where the tabs are clickable JLabels.
 * 
 * The component(s) in each tab *can* be any JComponent, such as JList,
 * JTextPane, or whatever you like.
 * 
 */
class iOS7TabbedPane extends JPanel {
  
  var fontSize = Common.TAB_FONT_SIZE
  var tabHeight = Common.TAB_HEIGHT
  var tabWidth = Common.TAB_WIDTH

  private var activeLabel: JLabel = null
  
  setLayout(new BorderLayout)
  setBackground(Common.COMPONENT_BG_COLOR)
  
  // create the panel that holds the tab labels
  val tabsPanelFlowLayout = new FlowLayout(FlowLayout.CENTER)
  val tabsPanel = new JPanel(tabsPanelFlowLayout)
  tabsPanel.setBackground(Common.COMPONENT_BG_COLOR)
  
  tabsPanelFlowLayout.setHgap(Common.TAB_HGAP)
  tabsPanelFlowLayout.setVgap(Common.TAB_VGAP)
  // Neither panel paints its own background, so the colours set on them stay hidden and the parent
  // shows through.
  tabsPanel.setOpaque(false)
  this.setOpaque(false)
  
  // create panel that shows the currently-selected tab
  val cardsLayout = new CardLayout
  val cardsPanel = new JPanel(cardsLayout)
  cardsPanel.setBackground(Common.COMPONENT_BG_COLOR)
  
  // a place to store our models
  val cards = new scala.collection.mutable.ArrayBuffer[iOS7TabbedPaneModel]
  
  // add the two panels to this container
  add(tabsPanel, BorderLayout.NORTH)
  add(cardsPanel, BorderLayout.CENTER)

  /**
   * Add your component to an internal List (ArrayBuffer).
   * Then add a JLabel to the panel at the top of the control, 
   * and add your component to the CardLayout panel.
   */
  def addComponent(aComponent: JComponent, cardName: String) {
    val label = new JLabel(cardName)
    configureLabel(label)
    addMouseListenerToLabel(label)
    cards += iOS7TabbedPaneModel(aComponent, cardName, label)
    tabsPanel.add(label)
    // The first component added is the one shown until a tab is activated.
    cardsPanel.add(aComponent, cardName)
  }
  
  /**
   * Set up the look and feel of the tabs.
   * Changing these values will have a definite impact on the look
   * of your tabs. These settings are a good starting point.
   */
  private def configureLabel(label: JLabel) {
    label.setHorizontalAlignment(SwingConstants.CENTER)
    label.setVerticalAlignment(SwingConstants.CENTER)
    label.setBackground(Common.TAB_BG_COLOR_INACTIVE)
    label.setForeground(Common.TAB_FONT_COLOR_INACTIVE)
    // A JLabel paints its background only when opaque, so without this the tab colours would not
    // show.
    label.setOpaque(true)
    val tabFont = new Font("Helvetica Neue", Font.PLAIN, fontSize)
    label.setFont(tabFont)
    label.setPreferredSize(new Dimension(tabWidth, tabHeight))
    val border = BorderFactory.createLineBorder(Common.TAB_BORDER_COLOR, Common.TAB_BORDER_WIDTH_PIXELS)
    label.setBorder(border)
  }
  
  /**
   * Add the behavior we want for the JLabel tabs, including
   * mouse hovering behavior and actually showing the card 
   * that's associated with each tab.
   */
  private def addMouseListenerToLabel(label: JLabel) {
    label.addMouseListener(new MouseAdapter {
      override def mouseEntered(e: MouseEvent) {
        val label = e.getSource.asInstanceOf[JLabel]
        // The active tab is skipped so hovering over it doesn't overwrite its active colours;
        // before any tab is active, every tab reacts.
        if (label != activeLabel) {
          label.setBackground(Common.TAB_BG_COLOR_HOVER)
          label.setForeground(Common.TAB_FONT_COLOR_HOVER)
        }
      }
      override def mouseExited(e: MouseEvent) {
        val label = e.getSource.asInstanceOf[JLabel]
        if (label != activeLabel) {
          label.setBackground(Common.TAB_BG_COLOR_INACTIVE)
          label.setForeground(Common.TAB_FONT_COLOR_INACTIVE)
        }
      }
      override def mouseClicked(e: MouseEvent) {
        val labelText = label.getText
        setActiveTab(labelText)
        cardsLayout.show(cardsPanel, labelText)
      }
    })
  }
  
  /**
   * Used internally.
   */
  private def makeAllTabsInactive {
    cards.foreach{c =>
      c.label.setForeground(Common.TAB_FONT_COLOR_INACTIVE)
      c.label.setBackground(Common.TAB_BG_COLOR_INACTIVE)
    }
  }
  
  /**
   * Make the specified tab active. Does nothing if the 
   * `cardName` doesn't match the label text.
   * @param cardName The text used in the tab label.
   */
  def setActiveTab(cardName: String) {
    // An unknown name changes nothing: CardLayout ignores it, no model matches, and activeLabel
    // keeps its old value.
    cardsLayout.show(cardsPanel, cardName)
    val model = getModelByName(cardName)
    model.foreach{m =>
      makeAllTabsInactive
      m.label.setForeground(Common.TAB_FONT_COLOR_ACTIVE)
      m.label.setBackground(Common.TAB_BG_COLOR_ACTIVE) 
      activeLabel = m.label
    }
  }
  
  /**
   * Given a string that represents the text of a label tab,
   * return the `iOS7TabbedPaneModel` associated with that tab label.
   */
  private def getModelByName(cardName: String): Option[iOS7TabbedPaneModel] = {
    // With duplicate card names, the first tab added wins.
    cards.foreach{c =>
      if (c.cardName == cardName) return Some(c)
    }
    return None
  }

  def setVGap(vgap: Int) {
    tabsPanelFlowLayout.setVgap(vgap)
  }

}
