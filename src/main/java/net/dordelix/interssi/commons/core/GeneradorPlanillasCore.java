package net.dordelix.interssi.commons.core;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.SQLException;

import net.dordelix.interssi.commons.constant.TipoPlanilla;
import net.dordelix.interssi.commons.core.builder.GestorPlanilla;
import net.dordelix.interssi.commons.core.builder.PlanillaBuilder;
import net.dordelix.interssi.commons.core.builder.PlanillaNormalBuilder;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.interssi.commons.dto.Planilla;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs planilla generation on one shared Connection. Each operation runs in its own transaction,
 * and the caller's auto-commit setting is restored afterwards.
 */
public class GeneradorPlanillasCore {

	private static Log log = LogFactory.getLog(GeneradorPlanillasCore.class);

	private Connection connection;
	/**
	 * Replaced on every generarPlanilla call, so concurrent calls on one instance would share it
	 * and the connection.
	 */
	private GestorPlanilla gestorPlanilla;

	public GeneradorPlanillasCore(final Connection connection) {
		this.connection = connection;

	}

	public Planilla generarPlanilla(final ParametrosPlanilla parametrosPlanilla) {
		// Defaults to true so the finally block has a value even if getAutoCommit itself throws.
		boolean autocomitInicial = Boolean.TRUE;
		try {
			autocomitInicial = connection.getAutoCommit();
			// Auto-commit is off so all builder writes commit or roll back together.
			connection.setAutoCommit(Boolean.FALSE);
			final PlanillaBuilder planillaBuilder = obtenerPlanillaBuilder(connection, parametrosPlanilla);
			gestorPlanilla = new GestorPlanilla(planillaBuilder);
			gestorPlanilla.generarPlanilla();
			log.info("committing...");
			connection.commit();
			log.info("...committed");
			return gestorPlanilla.getPlanilla();
		} catch (final BatchUpdateException bue) {
			final SQLException sqlException = bue.getNextException();
			if (sqlException != null) {
				sqlException.printStackTrace();
			} else {
				bue.printStackTrace();
			}
			try {
				connection.rollback();
			} catch (final SQLException e1) {
				e1.printStackTrace();
			}
		} catch (final Exception e) {
			e.printStackTrace();
			try {
				connection.rollback();
			} catch (final SQLException e1) {
				e1.printStackTrace();
			}
		} finally {
			try {
				// Runs on success and on failure, restoring the caller's original auto-commit
				// mode.
				connection.setAutoCommit(autocomitInicial);
			} catch (final SQLException e) {
				e.printStackTrace();
			}
		}
		// Reached only after a caught exception and rollback, so callers see failure as a null
		// result.
		return null;
	}

	/**
	 * Returns the same planilla instance it received, whether the commit happened or an
	 * SQLException was printed.
	 */
	public Planilla guardarPlanilla(final Planilla planilla) {
		boolean autocomitInicial = Boolean.TRUE;
		try {
			autocomitInicial = connection.getAutoCommit();
			connection.setAutoCommit(Boolean.FALSE);
			final String numeroPlanilla = consultarNumeroPlanilla();
			planilla.setNumeroPlanilla(numeroPlanilla);
			prepararCabezaPlanilla(planilla);
			prepararLiquidacionDetallada(planilla);
			prepararTotales(planilla);
			connection.commit();
		} catch (final SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				connection.setAutoCommit(autocomitInicial);
			} catch (final SQLException e) {
				e.printStackTrace();
			}
		}
		return planilla;
	}

	private String consultarNumeroPlanilla() {
		return null;
	}

	private void prepararCabezaPlanilla(final Planilla planilla) throws SQLException {

	}

	private void prepararLiquidacionDetallada(final Planilla planilla) {

	}

	private void prepararTotales(final Planilla planilla) {

	}

	private PlanillaBuilder obtenerPlanillaBuilder(final Connection connection,
			final ParametrosPlanilla parametrosPlanilla) {
		final TipoPlanilla tipoPlanilla = parametrosPlanilla.getTipoPlanilla();
		// A null tipoPlanilla makes the switch throw NullPointerException, which generarPlanilla
		// catches and turns into a null result.
		switch (tipoPlanilla) {
		// Every listed type builds a PlanillaNormalBuilder; only an unlisted type reaches default.
		case NORMAL:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case INDEPENDIENTES_Y_AGREMIADOS:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case SERVICIO_DOMESTICO:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case INDEPENDIENTES:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case EMPLEADOS_ULTIMOS_7_DIAS:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case MORA:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case CORRECCION:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case MADRES_COMUNITARIAS:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case SISTEMA_GENERAL_PARTICIPACIONES:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case FALTANTE_SISTEMA_GENERAL_PARTICIPACIONES:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		case SENTENCIA_JUDICIAL:
			return new PlanillaNormalBuilder(connection, parametrosPlanilla);
		default:
			throw new RuntimeException(new StringBuilder("TIPO DE PLANILLA NO IDENTIFICADA: ").append(tipoPlanilla)
					.toString());
		}
	}
}
