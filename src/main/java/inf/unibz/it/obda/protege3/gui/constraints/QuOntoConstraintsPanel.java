/*
 * Builds a Swing panel with three tabs for ID, denial and EQL constraints. Each tab has an editor
 * row (label, monospaced text field, Add button, and for ID and denial a Check Logical Implication
 * button) above a tree of current constraints with a Delete toolbar button. The constructor first
 * builds the widgets in initComponents, then fetches one controller per constraint type from the
 * APIController singleton and gives each tree a model built over that controller. Add handlers
 * wrap the field text in a new constraint and pass it to the controller. Delete handlers pass
 * selected assertion nodes to the controller; the panel never inserts or removes tree nodes
 * itself.
 */
package inf.unibz.it.obda.protege3.gui.constraints;

import inf.unibz.it.obda.api.controller.APIController;
import inf.unibz.it.obda.api.controller.DenialConstraintController;
import inf.unibz.it.obda.api.controller.EQLConstraintController;
import inf.unibz.it.obda.api.controller.IDConstraintController;
import inf.unibz.it.obda.api.controller.assertion.DenialConstraint;
import inf.unibz.it.obda.api.controller.assertion.EQLConstraint;
import inf.unibz.it.obda.api.controller.assertion.IDConstraint;
import inf.unibz.it.obda.gui.swing.treemodel.AssertionTreeNode;
import inf.unibz.it.obda.gui.swing.treemodel.DefaultAssertionTreeNodeRenderer;
import inf.unibz.it.obda.gui.swing.treemodel.DenialConstraintControllerTreeModel;
import inf.unibz.it.obda.gui.swing.treemodel.EQLConstraintControllerTreeModel;
import inf.unibz.it.obda.gui.swing.treemodel.IDConstraintControllerTreeModel;
import inf.unibz.it.obda.protege3.gui.action.CheckDenialConstraintLogicalImplicationAction;
import inf.unibz.it.obda.protege3.gui.action.CheckIDConstraintLogicalImplicationAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class QuOntoConstraintsPanel extends JPanel {

    /**
     * One controller per constraint type, null until the constructor looks them up. Each add,
     * delete and tree model of a tab goes through the matching field, so handlers must not fire
     * before the constructor has finished.
     */
    DenialConstraintController dcController = null;
    IDConstraintController idController = null;
    EQLConstraintController eqlController = null;    

	private static final long serialVersionUID = 1L;
    private JButton buttonAddDenialConstraint;
    private JButton buttonAddEQLConstraint;
    private JButton buttonAddIDConstraint;
    private JButton buttonDeleteDenialConstraint;
    private JButton buttonDeleteEQLConstraint;
    private JButton buttonDeleteIDConstraint;
    private JButton buttonDenialLogicalImplication;
    private JButton buttonIDLogicalImplication;
    private JTabbedPane constraintsTabbedPane;
    private JTextField fieldDenialConstraint;
    private JTextField fieldEQLConstraint;
    private JTextField fieldIDConstraint;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JLabel labelHeader;
    private JLabel labelNewEQLC;
    private JPanel panelDCEditor;
    private JPanel panelDCTree;
    private JPanel panelDenialConstraints;
    private JPanel panelEQLCEditor;
    private JPanel panelEQLCTree;
    private JPanel panelEQLConstraints;
    private JPanel panelIDCEditor;
    private JPanel panelIDCTree;
    private JPanel panelIDConstraints;
    /**
     * Each tree gets its model in the constructor, not in initComponents, so between those two
     * steps it holds the default JTree model.
     */
    private JTree treeDenialConstraints;
    private JTree treeEQLConstraints;
    private JTree treeIDConstraints;

    
	/**
	 * initComponents must run first: it creates the three trees, and the lines below call setModel
	 * on them. The three blocks that follow repeat one pattern: cast the controller registered for
	 * a constraint class, make a titled root, wrap both in a type-specific tree model, and hide
	 * the root.
	 */
	public QuOntoConstraintsPanel() {
		initComponents();
		// The controller is looked up by the assertion class, and the cast assumes the controller
		// registered for DenialConstraint is a DenialConstraintController; a different
		// registration fails here with a ClassCastException.
		dcController = (DenialConstraintController) APIController.getController().getController(DenialConstraint.class);
		// The root label embeds the current ontology URI, so a current ontology must be set when
		// the panel is built, or the call on the URI fails.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Denial Constraints for: " + APIController.getController().getCurrentOntologyURI().toASCIIString());
		DefaultAssertionTreeNodeRenderer renderer = new DefaultAssertionTreeNodeRenderer();
		DenialConstraintControllerTreeModel dcModel = new DenialConstraintControllerTreeModel(root, dcController, renderer);
		treeDenialConstraints.setModel(dcModel);		
		// With the root hidden, its label never shows, and its children appear as the top level of
		// the tree.
		treeDenialConstraints.setRootVisible(false);

		idController = (IDConstraintController) APIController.getController().getController(IDConstraint.class);
		root = new DefaultMutableTreeNode("ID Constraints for: " + APIController.getController().getCurrentOntologyURI().toASCIIString());
		// Each model gets its own renderer instance rather than sharing the one made for the
		// denial tree.
		renderer = new DefaultAssertionTreeNodeRenderer();
		IDConstraintControllerTreeModel idModel = new IDConstraintControllerTreeModel(root, idController, renderer);
		treeIDConstraints.setModel(idModel);
		treeIDConstraints.setRootVisible(false);
		
		eqlController = (EQLConstraintController) APIController.getController().getController(EQLConstraint.class);
		root = new DefaultMutableTreeNode("EQL Constraints for: " + APIController.getController().getCurrentOntologyURI().toASCIIString());
		renderer = new DefaultAssertionTreeNodeRenderer();
		EQLConstraintControllerTreeModel eqlModel = new EQLConstraintControllerTreeModel(root, eqlController, renderer);
		treeEQLConstraints.setModel(eqlModel);
		treeEQLConstraints.setRootVisible(false);		

	}
    
	/**
	 * Creates every widget first, then lays out the tabs in the order ID, Denial, EQL. Tab index
	 * follows that order of addTab calls. All three tabs follow one layout: the editor panel in
	 * NORTH, the tree panel in CENTER. The header label goes in the outer panel's NORTH.
	 */
	private void initComponents() {

    	constraintsTabbedPane = new JTabbedPane();
        panelIDConstraints = new JPanel();
        panelIDCEditor = new JPanel();
        jLabel3 = new JLabel();
        fieldIDConstraint = new JTextField();
        buttonAddIDConstraint = new JButton();
        buttonIDLogicalImplication = new JButton();
        panelIDCTree = new JPanel();
        jToolBar2 = new JToolBar();
        buttonDeleteIDConstraint = new JButton();
        jScrollPane2 = new JScrollPane();
        treeIDConstraints = new JTree();
        panelDenialConstraints = new JPanel();
        panelDCEditor = new JPanel();
        jLabel1 = new JLabel();
        fieldDenialConstraint = new JTextField();
        buttonAddDenialConstraint = new JButton();
        buttonDenialLogicalImplication = new JButton();
        panelDCTree = new JPanel();
        jToolBar1 = new JToolBar();
        buttonDeleteDenialConstraint = new JButton();
        jScrollPane1 = new JScrollPane();
        treeDenialConstraints = new JTree();
        panelEQLConstraints = new JPanel();
        panelEQLCEditor = new JPanel();
        labelNewEQLC = new JLabel();
        fieldEQLConstraint = new JTextField();
        buttonAddEQLConstraint = new JButton();
        panelEQLCTree = new JPanel();
        jToolBar3 = new JToolBar();
        buttonDeleteEQLConstraint = new JButton();
        jScrollPane3 = new JScrollPane();
        treeEQLConstraints = new JTree();
        labelHeader = new JLabel();

        setLayout(new BorderLayout());

        panelIDConstraints.setLayout(new BorderLayout());

        panelIDCEditor.setBorder(BorderFactory.createTitledBorder("Constraint Editor"));
        panelIDCEditor.setLayout(new GridBagLayout());

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("New constraint:");
        // No gridx or gridy is set, so GridBagLayout's relative placement puts the label, field
        // and buttons left to right in one row, in the order they are added.
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 5;
        panelIDCEditor.add(jLabel3, c);

        // A monospaced font keeps constraint text aligned.
        fieldIDConstraint.setFont(new Font("Courier", Font.PLAIN, 13));
        // Pressing Enter in the field fires this listener, which routes to the same code as the
        // Add button.
        fieldIDConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	fieldIDConstraintActionPerformed(evt);
            }
        });
        // A fresh GridBagConstraints is made for each component so settings such as weightx do not
        // carry over. Only the text field has weightx 1.0, so it takes all extra row width while
        // the label and buttons keep their preferred widths.
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 5;
        c.weightx = 1.0;
        panelIDCEditor.add(fieldIDConstraint, c);

        buttonAddIDConstraint.setText("Add");
        buttonAddIDConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonAddIDConstraintActionPerformed(evt);
            }
        });
        c = new GridBagConstraints();
        c.ipadx = 5;
        panelIDCEditor.add(buttonAddIDConstraint, c);

        // This button does not add anything; it checks the field text against the implication
        // action shown in buttonIDLogicalImplicationActionPerformed.
        buttonIDLogicalImplication.setText("Check Logical Implication");
        buttonIDLogicalImplication.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonIDLogicalImplicationActionPerformed(evt);
            }
        });
        c = new GridBagConstraints();
        c.ipadx = 5;
        panelIDCEditor.add(buttonIDLogicalImplication, c);

        panelIDConstraints.add(panelIDCEditor, BorderLayout.NORTH);

        panelIDCTree.setBorder(BorderFactory.createTitledBorder("Current Constraints"));
        panelIDCTree.setLayout(new BorderLayout());

        // A non-floatable toolbar cannot be dragged out of the panel, so the Delete button stays
        // above its tree.
        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);

        buttonDeleteIDConstraint.setFocusable(false);
        buttonDeleteIDConstraint.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonDeleteIDConstraint.setLabel("Delete");
        buttonDeleteIDConstraint.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonDeleteIDConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonDeleteIDConstraintActionPerformed(evt);
            }
        });
        jToolBar2.add(buttonDeleteIDConstraint);

        panelIDCTree.add(jToolBar2, BorderLayout.PAGE_START);

        // The tree uses a monospaced font one point larger than the editor field.
        treeIDConstraints.setFont(new Font("Courier", Font.PLAIN, 14));
        jScrollPane2.setViewportView(treeIDConstraints);

        panelIDCTree.add(jScrollPane2, BorderLayout.CENTER);

        panelIDConstraints.add(panelIDCTree, BorderLayout.CENTER);

        // Once filled, the ID panel becomes the first tab.
        constraintsTabbedPane.addTab("ID Constraints", panelIDConstraints);

        panelDenialConstraints.setLayout(new BorderLayout());

        panelDCEditor.setBorder(BorderFactory.createTitledBorder("Constraint Editor"));
        panelDCEditor.setLayout(new GridBagLayout());

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("New constraint:");
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 5;
        panelDCEditor.add(jLabel1, c);

        // The denial tab repeats the ID tab's layout, with its own label, field, buttons, toolbar
        // and scroll pane.
        fieldDenialConstraint.setFont(new Font("Courier", Font.PLAIN, 13));
        fieldDenialConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	fieldDenialConstraintActionPerformed(evt);
            }
        });
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 5;
        c.weightx = 1.0;
        panelDCEditor.add(fieldDenialConstraint, c);

        buttonAddDenialConstraint.setText("Add");
        buttonAddDenialConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonAddDenialConstraintActionPerformed(evt);
            }
        });
        c = new GridBagConstraints();
        c.ipadx = 5;
        panelDCEditor.add(buttonAddDenialConstraint, c);

        buttonDenialLogicalImplication.setText("Check Logical Implication");
        buttonDenialLogicalImplication.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonDenialLogicalImplicationActionPerformed(evt);
            }
        });
        c = new GridBagConstraints();
        c.ipadx = 5;
        panelDCEditor.add(buttonDenialLogicalImplication, c);

        panelDenialConstraints.add(panelDCEditor, BorderLayout.NORTH);

        panelDCTree.setBorder(BorderFactory.createTitledBorder("Current Constraints"));
        panelDCTree.setLayout(new BorderLayout());

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        buttonDeleteDenialConstraint.setFocusable(false);
        buttonDeleteDenialConstraint.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonDeleteDenialConstraint.setLabel("Delete");
        buttonDeleteDenialConstraint.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonDeleteDenialConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonDeleteDenialConstraintActionPerformed(evt);
            }
        });
        jToolBar1.add(buttonDeleteDenialConstraint);

        panelDCTree.add(jToolBar1, BorderLayout.PAGE_START);

        treeDenialConstraints.setFont(new Font("Courier", Font.PLAIN, 14));
        jScrollPane1.setViewportView(treeDenialConstraints);

        panelDCTree.add(jScrollPane1, BorderLayout.CENTER);

        panelDenialConstraints.add(panelDCTree, BorderLayout.CENTER);

        constraintsTabbedPane.addTab("Denial Constraints", panelDenialConstraints);

        // The EQL editor row has only the label, field and Add button; no logical implication
        // check is offered for this type.
        panelEQLConstraints.setLayout(new BorderLayout());

        panelEQLCEditor.setBorder(BorderFactory.createTitledBorder("Constraint Editor"));
        panelEQLCEditor.setLayout(new GridBagLayout());

        labelNewEQLC.setHorizontalAlignment(SwingConstants.RIGHT);
        labelNewEQLC.setText("New constraint:");
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 5;
        panelEQLCEditor.add(labelNewEQLC, c);

        fieldEQLConstraint.setFont(new Font("Courier", Font.PLAIN, 13));
        fieldEQLConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	fieldEQLConstraintActionPerformed(evt);
            }
        });
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.ipadx = 5;
        c.weightx = 1.0;
        panelEQLCEditor.add(fieldEQLConstraint, c);

        buttonAddEQLConstraint.setText("Add");
        buttonAddEQLConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonAddEQLConstraintActionPerformed(evt);
            }
        });
        c = new GridBagConstraints();
        c.ipadx = 5;
        panelEQLCEditor.add(buttonAddEQLConstraint, c);

        panelEQLConstraints.add(panelEQLCEditor, BorderLayout.NORTH);

        panelEQLCTree.setBorder(BorderFactory.createTitledBorder("Current Constraints"));
        panelEQLCTree.setLayout(new BorderLayout());

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);

        buttonDeleteEQLConstraint.setFocusable(false);
        buttonDeleteEQLConstraint.setHorizontalTextPosition(SwingConstants.CENTER);
        buttonDeleteEQLConstraint.setLabel("Delete");
        buttonDeleteEQLConstraint.setVerticalTextPosition(SwingConstants.BOTTOM);
        buttonDeleteEQLConstraint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	buttonDeleteEQLConstraintActionPerformed(evt);
            }
        });
        jToolBar3.add(buttonDeleteEQLConstraint);

        panelEQLCTree.add(jToolBar3, BorderLayout.PAGE_START);

        treeEQLConstraints.setFont(new Font("Courier", Font.PLAIN, 14));
        jScrollPane3.setViewportView(treeEQLConstraints);

        panelEQLCTree.add(jScrollPane3, BorderLayout.CENTER);

        panelEQLConstraints.add(panelEQLCTree, BorderLayout.CENTER);

        constraintsTabbedPane.addTab("EQL Constraints", panelEQLConstraints);

        // The tabbed pane fills the centre and the header label sits above it in NORTH.
        add(constraintsTabbedPane, BorderLayout.CENTER);

        // Dark red background with white bold text makes the header a banner across the top.
        labelHeader.setBackground(new Color(153, 0, 0));
        labelHeader.setFont(new Font("Arial", Font.BOLD, 11));
        labelHeader.setForeground(Color.WHITE);
        labelHeader.setHorizontalAlignment(SwingConstants.LEFT);
        labelHeader.setText("  CONSTRAINT MANAGER");
        labelHeader.setAlignmentX(10.0F);
        labelHeader.setFocusable(false);
        labelHeader.setHorizontalTextPosition(SwingConstants.LEFT);
        labelHeader.setIconTextGap(10);
        labelHeader.setMinimumSize(new Dimension(25, 25));
        // A JLabel is not opaque by default, so without this the background colour set above would
        // not be painted.
        labelHeader.setOpaque(true);
        // A preferred height of 20 pixels fixes the banner height in BorderLayout's NORTH, which
        // uses preferred height.
        labelHeader.setPreferredSize(new Dimension(121, 20));
        add(labelHeader, BorderLayout.NORTH);

    }

    /**
     * Trims the field text, wraps it in a DenialConstraint with an empty second argument, and runs
     * the check action at once with the same event. The constraint is only checked, never added to
     * dcController.
     */
    private void buttonDenialLogicalImplicationActionPerformed(ActionEvent evt) {
        DenialConstraint dc = new DenialConstraint(fieldDenialConstraint.getText().trim(), "");
        new CheckDenialConstraintLogicalImplicationAction(dc).actionPerformed(evt);
    }

    /**
     * Same as the denial check but for ID constraints; the text is trimmed here, unlike in the Add
     * handler.
     */
    private void buttonIDLogicalImplicationActionPerformed(ActionEvent evt) {
        IDConstraint idc = new IDConstraint(fieldIDConstraint.getText().trim(), "");
        new CheckIDConstraintLogicalImplicationAction(idc).actionPerformed(evt);
    }

    /**
     * Enter in the ID field adds the constraint exactly as the Add button does.
     */
    private void fieldIDConstraintActionPerformed(ActionEvent evt) {
        buttonAddIDConstraintActionPerformed(evt);
    }

    private void fieldDenialConstraintActionPerformed(ActionEvent evt) {
        buttonAddDenialConstraintActionPerformed(evt);
    }

    private void fieldEQLConstraintActionPerformed(ActionEvent evt) {
        buttonAddEQLConstraintActionPerformed(evt);
    }

    /**
     * Uses the raw field text, not trimmed, so leading or trailing spaces stay in the stored
     * constraint. An empty field still produces a constraint and passes it to the controller,
     * since nothing here checks the text. The field is not cleared afterwards.
     */
    private void buttonAddIDConstraintActionPerformed(ActionEvent evt) {

    	IDConstraint idc = new IDConstraint(fieldIDConstraint.getText(), "");
    	idController.addAssertion(idc);
    }

    /**
     * Same flow as the ID Add handler: raw field text and an empty second argument go into the new
     * DenialConstraint.
     */
    private void buttonAddDenialConstraintActionPerformed(ActionEvent evt) {
    	DenialConstraint dc = new DenialConstraint(fieldDenialConstraint.getText(), "");
    	dcController.addAssertion(dc);
    }

    /**
     * Same flow for EQL constraints, using eqlController.
     */
    private void buttonAddEQLConstraintActionPerformed(ActionEvent evt) {
    	EQLConstraint eqlc = new EQLConstraint(fieldEQLConstraint.getText(), "");
    	eqlController.addAssertion(eqlc);
    }

    /**
     * Removes every selected constraint node. Multiple selected paths are handled in one pass, and
     * each removal goes to the controller rather than to the tree.
     */
    private void buttonDeleteIDConstraintActionPerformed(ActionEvent evt) {

    	TreePath[] paths = treeIDConstraints.getSelectionPaths();
    	// nothing selected
    	if (paths == null) {
    		return;
    	}
    	for (TreePath path: paths) {
    		// The last component of a path is the selected node itself. Only AssertionTreeNode
    		// instances are removed, so other nodes in the selection, such as the hidden root or
    		// any grouping node, are skipped.
    		TreeNode node = (TreeNode) path.getLastPathComponent();
			if (node instanceof AssertionTreeNode) {
				// The cast assumes the ID tree model stores IDConstraint objects as user objects.
				// An AssertionTreeNode holding another type would throw a ClassCastException and
				// stop the loop partway.
				IDConstraint idc = (IDConstraint) ((AssertionTreeNode)node).getUserObject();
				idController.removeAssertion(idc);
			}
    	}
    }

    /**
     * Denial counterpart of the ID delete handler. With no selection, getSelectionPaths returns
     * null, and the method returns without touching the controller.
     */
    private void buttonDeleteDenialConstraintActionPerformed(ActionEvent evt) {
    	TreePath[] paths = treeDenialConstraints.getSelectionPaths();
    	if (paths == null) {
    		return;
    	}
    	for (TreePath path: paths) {
    		TreeNode node = (TreeNode) path.getLastPathComponent();
			if (node instanceof AssertionTreeNode) {
				// Casts to DenialConstraint, relying on the denial tree model holding only denial
				// constraints in its assertion nodes.
				DenialConstraint dc = (DenialConstraint) ((AssertionTreeNode)node).getUserObject();
				dcController.removeAssertion(dc);
			}
    	}
    }

    /**
     * EQL counterpart. It removes each selected AssertionTreeNode's constraint from eqlController,
     * and a null selection returns early.
     */
    private void buttonDeleteEQLConstraintActionPerformed(ActionEvent evt) {
    	TreePath[] paths = treeEQLConstraints.getSelectionPaths();
    	if (paths == null) {
    		return;
    	}
    	for (TreePath path: paths) {
    		TreeNode node = (TreeNode) path.getLastPathComponent();
			if (node instanceof AssertionTreeNode) {
				// The cast assumes the EQL tree model's assertion nodes carry EQLConstraint user
				// objects.
				EQLConstraint eqlc = (EQLConstraint) ((AssertionTreeNode)node).getUserObject();
				eqlController.removeAssertion(eqlc);
			}
    	}
    }

}
